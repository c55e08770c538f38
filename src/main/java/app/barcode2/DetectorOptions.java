/*
 * Holds detector settings in a string, a q_2 value, several ints and floats, a nested ScaleList, a
 * FloatList and a u0_2, with non-zero defaults set in the constructor. The int zzd records
 * assigned fields as bits: setModelBytes sets 0x2 and setScaleList sets 0x20.
 * DetectorOptionsBuilder applies these static setters to its working message, and the shared
 * default instance seeds both newBuilder and the builder constructor.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u0_2;

import protobuf.FloatList;
import protobuf.MessageLiteOrBuilder;

public final class DetectorOptions extends a0_2
        implements MessageLiteOrBuilder
{
    /**
     * zzj and zzm stay null and zzd stays zero, so none of these defaults counts as assigned in
     * the bit set.
     */
    public DetectorOptions() {
        this.zze = "";
        this.zzf = q_2.zzb;
        this.zzg = 10;
        this.zzh = 0.5F;
        this.zzi = 0.05F;
        this.zzk = a0_2.p();
        this.zzl = 1;
        this.zzn = 320;
        this.zzo = 4;
        this.zzp = 2;
    }

    // Field names are looked up reflectively through the message info.
    private int zzd;

    private String zze;

    private q_2 zzf;

    private int zzg;

    private float zzh;

    private float zzi;

    private ScaleList zzj;

    private FloatList zzk;

    private int zzl;

    private u0_2 zzm;

    private int zzn;

    private int zzo;

    private int zzp;

    /**
     * Dispatches on the requested operation: initialization state, message info, a new
     * instance, a new builder or the default instance.
     */
    @Override
    public final Object E(int methodToInvoke, Object arg0, Object arg1)
    {
        switch (methodToInvoke)
        {
            case 1: {
                return (byte) 1;

            }
            case 3:
            {
                // Thirteen entries, the same count as the instance fields declared above.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
                return v(DEFAULT_INSTANCE,
                        "",
                        objects);

            }
            case 4: {

                return new DetectorOptions();

            }
            case 5:
            {
                return new DetectorOptionsBuilder();

            }
            case 6:
            {
                return DEFAULT_INSTANCE;

            }
            // Unknown operation codes return null rather than throwing.
            default:
            {

                return null;

            }
        }

    }

    /**
     * Returns the default instance.
     */
    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final DetectorOptions DEFAULT_INSTANCE;

    static {
        DetectorOptions defaultInstance = new DetectorOptions();
        DEFAULT_INSTANCE = defaultInstance;

        y(DetectorOptions.class, defaultInstance);

    }

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.j();
    }

    public static void setScaleList(DetectorOptions instance, ScaleList scaleList) {
        // Null check first, so a null ScaleList leaves both the field and zzd unchanged.
        scaleList.getClass();

        instance.zzj = scaleList;

        // After setModelBytes and then setScaleList, zzd is 0x2 | 0x20 = 0x22.
        instance.zzd |= 0x00000020;

    }

    public static void setModelBytes(DetectorOptions instance, q_2 modelBytes) {
        modelBytes.getClass();

        // Unlike setScaleList, the bit is set before the field is written; since the null check
        // runs first, a null argument still leaves both unchanged.
        instance.zzd |= 2;
        instance.zzf = modelBytes;
    }
}
