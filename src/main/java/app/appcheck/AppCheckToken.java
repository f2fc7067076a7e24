package app.appcheck;

import F2.A_2;

public final class AppCheckToken {
    public final String value;

    public AppCheckToken(String token) {
        A_2.e(token);
        this.value = token;
    }

    /**
     * Only the record's token string is carried over; the record itself is not kept.
     */
    public static AppCheckToken copyOf(TokenRecord tokenRecord) {
        A_2.i(tokenRecord);
        return new AppCheckToken(tokenRecord.token);
    }
}
