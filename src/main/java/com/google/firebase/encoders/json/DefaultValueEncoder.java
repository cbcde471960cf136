package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class DefaultValueEncoder implements ValueEncoder {
    public static final DefaultValueEncoder STRING = new DefaultValueEncoder(0);
    public static final DefaultValueEncoder BOOLEAN = new DefaultValueEncoder(1);
    /**
     * 0 casts obj to String and passes it to add(String). Every other value, such as 1 for BOOLEAN, casts it
     * to Boolean and passes it to add(boolean).
     */
    public final int kind;

    public DefaultValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object obj, Object valueEncoderContext) throws IOException {
        switch (kind) {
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
