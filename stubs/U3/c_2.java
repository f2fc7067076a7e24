// Stand-in for the shortened name of the Firebase executor qualifier annotation @Lightweight.
package U3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface c_2 {
}
