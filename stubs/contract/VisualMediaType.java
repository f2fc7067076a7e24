// Stand-in for androidx.activity's PickVisualMedia.VisualMediaType (activity 1.7, not on the class path
// here): the kind of media the photo picker offers, as a MIME type.
package contract;

public final class VisualMediaType {
    public static final VisualMediaType imageOnly = new VisualMediaType("image/*");

    public final String mimeType;

    public VisualMediaType(String mimeType) {
        this.mimeType = mimeType;
    }
}
