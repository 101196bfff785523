/*
 * Gson reads id, title and thumb normally, while RawJson turns whatever sits under data into text
 * for a second, typed parse later.
 */
package com.ixvera.ExamAssist.bean.resp;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 分类节点，data 是下一层的 json 字符串
 */
public class BaseResultBean {

    private int id;
    private String title;
    private String thumb;
    /**
     * Without this adapter, Gson's default String handling would fail on an object or array under
     * data.
     */
    @JsonAdapter(RawJson.class)
    private String data;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getData() {
        return data;
    }

    /** 下一层无论是数组、对象还是字符串，都按 json 文本保存 */
    static class RawJson extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonElement element = Streams.parse(in);
            if (element.isJsonNull()) {
                return null;
            }
            // A string primitive loses its quotes and a number becomes its text, so 5 gives "5";
            // objects and arrays are reserialized, so [1,2] gives "[1,2]".
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
    }
}
