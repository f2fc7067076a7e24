package app.database;

import app.common.HelperConfiguration;

/** A factory class for {@link OpenHelper}. */
public interface OpenHelperFactory {
    /** Creates an {@link OpenHelper} for the given configuration. */
    OpenHelper createOpenHelper(HelperConfiguration configuration);
}
