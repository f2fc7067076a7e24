// Stand-in for androidx.activity's PickVisualMediaRequest (activity 1.7, not on the class path here): what
// the photo picker is asked for.
package result;

import contract.VisualMediaType;

public final class PhotoPickerRequest {
    public VisualMediaType mediaType;
}
