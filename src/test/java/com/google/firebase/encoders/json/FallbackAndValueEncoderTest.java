/*
 * Builds one JSON DataEncoder with value encoders for String and Boolean plus a fallback. It then
 * checks that a list holding both types is written as a JSON array, and that any other type makes
 * encode throw an EncodingException naming the class.
 */
package com.google.firebase.encoders.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import java.util.Arrays;

import org.junit.Test;

/** FallbackEncoder refuses what no encoder knows; DefaultValueEncoder writes strings and booleans as JSON values. */
public class FallbackAndValueEncoderTest {
    private final DataEncoder encoder = new JsonDataEncoderBuilder()
            .registerEncoder(String.class, DefaultValueEncoder.STRING)
            .registerEncoder(Boolean.class, DefaultValueEncoder.BOOLEAN)
            .registerFallbackEncoder(FallbackEncoder.INSTANCE)
            .build();

    @Test
    public void stringsAndBooleansAreEncoded() {
        // The expected text shows that a List is written as an array even though only String and
        // Boolean were registered.
        assertEquals("[\"s\",true]", encoder.encode(Arrays.asList("s", true)));
    }

    @Test
    public void anUnknownTypeIsRefusedByName() {
        // StringBuilder has no registered encoder, so it reaches the fallback.
        EncodingException refused = assertThrows(EncodingException.class,
                () -> encoder.encode(new StringBuilder("x")));
        assertEquals("Couldn't find encoder for type java.lang.StringBuilder", refused.getMessage());
    }
}
