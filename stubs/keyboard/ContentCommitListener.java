// Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener.
package keyboard;

import android.os.Bundle;

import content.InputContentCompat;

/**
 * Takes the InputContentCompat wrapper, not androidx's InputContentInfoCompat.
 */
public interface ContentCommitListener {
    boolean onCommitContent(InputContentCompat inputContentInfo, int flags, Bundle opts);
}
