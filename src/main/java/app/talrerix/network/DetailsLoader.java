package app.talrerix.network;

/**
 * The continuation classes here call fetchDetails with a null key and themselves as the
 * continuation.
 */
public interface DetailsLoader {
    Object fetchDetails(String key, j6.d_2 continuation);
}
