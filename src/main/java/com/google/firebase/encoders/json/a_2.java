package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class a_2 implements ObjectEncoder {
    public static final a_2 a = new a_2();

    @Override
    public void encode(Object obj, Object objectEncoderContext) {
        // Always throws. getCanonicalName() is null for anonymous and local classes, so the
        // message can say "null".
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
