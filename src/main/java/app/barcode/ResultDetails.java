/*
 * Carries a title, a subtitle and a body string plus an int kind, with one shared default object
 * registered in the static block. Unlike the other messages here, it has no flag byte. E with
 * operation 1 always answers 1, and any value passed for storage is ignored.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import proto.MessageAccess;

public final class ResultDetails extends a0_2 implements MessageAccess {
    private static final ResultDetails DEFAULT_INSTANCE;
    private int presenceBits;
    private int kind;
    private String title = "";
    private String subtitle = "";
    private String body = "";

    static {
        ResultDetails resultDetails = new ResultDetails();
        DEFAULT_INSTANCE = resultDetails;
        a0_2.y(ResultDetails.class, resultDetails);
    }

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object E(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                // A constant, whatever fields have been set.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a0_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", BarcodeFormatVerifier2.INSTANCE, "", "", ""});
            case 3:
                return new ResultDetails();
            case 4:
                return new DetailsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            // Operation 2 returns null through its own case. Any number not listed also returns
            // null here, and nothing is stored either way.
            default:
                return null;
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * A stored kind that ResultKind.toValidNumber maps to 0 is reported as 1, so callers never see
     * 0. For example, an unrecognized kind reads as 1, while a recognized kind passes through
     * unchanged.
     */
    public final int getKindNumber() {
        int i = ResultKind.toValidNumber(this.kind);
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public static ResultDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ResultDetails getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }
}
