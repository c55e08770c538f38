/*
 * Holds model settings: two strings, two q_2 values, four floats and an int, with defaults set in
 * the constructor. zzd records assigned fields as bits. Only the two q_2 fields have setters:
 * setMask writes zzf and sets 0x2, and setFallbackMask writes zzh and sets 0x8.
 * ModelOptionsBuilder applies them to its working message, and it starts from the shared default
 * instance.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q_2;

import protobuf.MessageLiteOrBuilder;

public final class ModelOptions
        extends a0_2
        implements MessageLiteOrBuilder

{
    // Field names are looked up reflectively through the message info.
    private int zzd;

    private String zze;

    private q_2 zzf;

    private String zzg;

    private q_2 zzh;

    private float zzi;

    private float zzj;

    private float zzk;

    private float zzl;

    private int zzm;

    /**
     * zzd stays zero, so the default strings, bytes, floats and int are not marked as assigned.
     */
    public ModelOptions() {
        this.zze = "";
        this.zzf = q_2.zzb;
        this.zzg = "";
        this.zzh = q_2.zzb;
        this.zzi = 0.25F;
        this.zzj = 0.25F;
        this.zzk = 0.5F;
        this.zzl = 0.85F;
        this.zzm = 1;

    }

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
                // Ten entries, the same count as the instance fields declared above.
                Object[] objects = {"", "", "", "", "", "", "", "", "", ""};

                return v(DEFAULT_INSTANCE,
                         "",
                         objects);

            }
            case 4: {
                return new ModelOptions();


            }
            case 5:
            {
                return new ModelOptionsBuilder();

            }
            case 6: {
                return DEFAULT_INSTANCE;

            }

            // Any other operation code yields null.
            default:
                return null;

        }
    }

    /**
     * Returns the default instance.
     */
    public static ModelOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ModelOptions DEFAULT_INSTANCE;

    static {
        // The default instance is stored before it is passed to y, so getDefaultInstance returns
        // it from then on.
        ModelOptions defaultInstance = new ModelOptions();
        DEFAULT_INSTANCE = defaultInstance;

        y(ModelOptions.class, defaultInstance);

    }

    public static void setMask(ModelOptions instance, q_2 value) {
        value.getClass();
        // The two setters use distinct bits, so calling both leaves zzd at 0x2 | 0x8 = 0xA;
        // repeating either call changes only the stored value.
        instance.zzd |= 0x00000002;
        instance.zzf = value;
    }

    public static void setFallbackMask(ModelOptions instance,q_2 value) {
        value.getClass();
        instance.zzd |= 0x00000008;
        instance.zzh = value;
    }

    public static ModelOptionsBuilder newBuilder() {
        return (ModelOptionsBuilder) DEFAULT_INSTANCE.j();
    }

}
