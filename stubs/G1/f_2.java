// Stand-in for the shortened name of Glide's RequestListener: d() is onLoadFailed, e() is onResourceReady, with the
// data source as its ordinal plus one (0 for none). The resource is not consumed, so the target still gets it.
package G1;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface f_2 extends RequestListener<Object> {
    boolean d(GlideException exception, Target target);

    void e(Object resource, int dataSource, Object model);

    @Override
    default boolean onLoadFailed(GlideException exception, Object model, Target<Object> target, boolean isFirstResource) {
        return d(exception, target);
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
            boolean isFirstResource) {
        e(resource, dataSource == null ? 0 : dataSource.ordinal() + 1, model);
        return false;
    }
}
