/*
 * Holds width and height ints, two more ints with no setters, and two float lists. zzd marks width
 * as bit 0x1 and height as bit 0x2. The float lists only grow through setFirstScale and
 * setSecondScale. ScaleSettingsBuilder forwards each of its setters to these statics on its
 * working message.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

import protobuf.FloatList;
import protobuf.MessageLiteOrBuilder;

public final class ScaleSettings
        extends a0_2
        implements MessageLiteOrBuilder
{
    // Field names are looked up reflectively through the message info.
    private int zzd;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;

    /**
     * Both lists start as a0_2.p() and are swapped for a0_2.q(list) before the first append if
     * they report they are not modifiable.
     */
    private FloatList zze;

    private FloatList zzf;

    public ScaleSettings() {
        this.zze = a0_2.p();
        this.zzf = a0_2.p();
    }

    /**
     * Dispatches on the requested operation: initialization state, message info, a new
     * instance, a new builder or the default instance.
     */
    @Override
    public final Object E(int methodToInvoke,
                          Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1: {
                return (byte) 1;

            }
            case 3: {
                Object[] objects = {"", "", "", "", "", "", ""};

                return v(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
            {
                return new ScaleSettings();

            }
            case 5:
            {
                return new ScaleSettingsBuilder();

            }
            case 6:
            {
                return DEFAULT_INSTANCE;

            }

            default:
            {
                return null;

            }
        }

    }

    public static ScaleSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ScaleSettings DEFAULT_INSTANCE;

    static {
        ScaleSettings defaultInstance = new ScaleSettings();
        DEFAULT_INSTANCE = defaultInstance;

        y(ScaleSettings.class, defaultInstance);

    }

    /**
     * setWidth(640) then setHeight(480) leaves zzg 640, zzh 480 and zzd 0x3; no range check is
     * made, so zero or negative values are stored as given.
     */
    public static void setHeight(ScaleSettings screen, int value) {
        screen.zzd |= 0x00000002;
        screen.zzh = value;
    }

    public static void setWidth(ScaleSettings screen, int value) {
        screen.zzd |= 0x00000001;
        screen.zzg = value;
    }

    /**
     * Each call appends rather than replaces: calling with 1.0 and then 2.0 leaves zze holding
     * [1.0, 2.0]. No bit in zzd is touched.
     */
    public static void setFirstScale(ScaleSettings screen,float value) {

        FloatList scales = screen.zze;
        if (!scales.isModifiable() ) {
            screen.zze = a0_2.q(scales);
        }

        screen.zze.addFloat(value);
    }


    /**
     * Same append behavior as setFirstScale, on zzf instead of zze.
     */
    public static void setSecondScale(ScaleSettings screen,float value) {

        FloatList scales = screen.zzf;
        if (!scales.isModifiable() ) {
            screen.zzf = a0_2.q(scales);
        }

        screen.zzf.addFloat(value);

    }

    public static ScaleSettingsBuilder newBuilder() {
        return (ScaleSettingsBuilder)DEFAULT_INSTANCE.j();
    }

}
