/*
 * Converts between JSON text and Java objects for Hawk's Parser interface, using one ObjectMapper
 * built in the constructor for both directions. Failures in either direction are printed and
 * turned into null rather than thrown.
 */
package com.orhanobut.hawk;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;

import java.io.IOException;
import java.lang.reflect.Type;

public class JacksonParser implements Parser {

    private final ObjectMapper mapper;

    public JacksonParser() {
        mapper = new ObjectMapper();
    }

    @Override
    public <T> T fromJson(String content, Type type) {
        // Null or empty text yields null before Jackson sees it.
        if (TextUtils.isEmpty(content))
            return null;

        {
            // Building a JavaType from the reflective Type keeps generic arguments, so a Type for
            // List<Foo> reads elements as Foo rather than as maps.
            JavaType typeOf = mapper.getTypeFactory().constructType(type);
            ObjectReader reader = mapper.readerFor(typeOf);

            try {
                return reader.readValue(content);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public String toJson(Object body) {
        try {
            return mapper.writeValueAsString(body);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // Hawk keeps no value it cannot convert: put answers false for null.
        return null;
    }
}
