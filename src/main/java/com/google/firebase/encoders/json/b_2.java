package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class b_2 implements ValueEncoder {
    public static final b_2 b = new b_2(0);
    public static final b_2 c = new b_2(1);
    /**
     * 0 casts obj to String and passes it to add(String). Every other value, such as 1 for c, casts it
     * to Boolean and passes it to add(boolean).
     */
    public final int a;

    public b_2(int kind) {
        a = kind;
    }

    @Override
    public void encode(Object obj, Object valueEncoderContext) throws IOException {
        switch (a) {
            case 0: {
                String value = (String) obj;
                ValueEncoderContext context = (ValueEncoderContext) valueEncoderContext;
                context.add(value);
                break;
            }
            default: {
                // A non-Boolean obj fails here with ClassCastException before anything is written.
                Boolean value = (Boolean) obj;
                ValueEncoderContext context = (ValueEncoderContext) valueEncoderContext;
                context.add(value);
                break;
            }
        }
    }
}
