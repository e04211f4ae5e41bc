/*
 * Pretty-prints JSON text with line breaks and two-space indentation around brackets and commas,
 * and deserializes JSON through one shared Gson instance. format walks the characters once while
 * tracking nesting depth. Quoted strings are copied untouched, isDoubleSerialBackslash decides
 * whether a quote ends one, and getIndent turns the depth into leading spaces. Nothing is
 * validated; the text is only reshaped.
 */
package com.garvevex.qns.user.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Json Formatter
 */


public class JsonFormat {

    private static final String INDENT = "  ";

    private static Gson gson = new Gson();

    /**
     * Taking a Type rather than a Class lets callers pass parameterized types; malformed input
     * surfaces as JsonSyntaxException.
     */
    public static <T> T deserialize(String content, Type tClass) throws JsonSyntaxException {
        return gson.fromJson(content, tClass);
    }


    /**
     * Example: {"a":1,"b":[2]} becomes the lines {, then "a":1, at two spaces, then "b":[ at two
     * spaces, then 2 at four, then ] at two, then }. Other characters outside strings, including
     * existing whitespace, are copied as they are.
     */
    public static String format(String jsonStr) {
        try {
            int level = 0;
            char[] jsonCharArr = jsonStr.toCharArray();
            StringBuilder jsonFormatStrBuilder = new StringBuilder();
            for (int index = 0; index < jsonCharArr.length; index++) {
                if (jsonCharArr[index] == '"') {
                    // copy the quoted string unchanged up to its closing, unescaped quote
                    jsonFormatStrBuilder.append(jsonCharArr[index]);
                    while (++index < jsonCharArr.length) {
                        // A quote preceded by an odd number of backslashes is escaped and stays
                        // inside the string, as with the middle quote of "a\"b". After two
                        // backslashes the quote closes it. Without a closing quote the loop stops
                        // at the end of input.
                        if (jsonCharArr[index] != '"' || !isDoubleSerialBackslash(jsonCharArr, index - 1)) {
                            jsonFormatStrBuilder.append(jsonCharArr[index]);
                        } else {
                            jsonFormatStrBuilder.append(jsonCharArr[index]);
                            break;
                        }
                    }
                } else if (jsonCharArr[index] == ',') {
                    jsonFormatStrBuilder.append(",");
                    jsonFormatStrBuilder.append("\n");
                    jsonFormatStrBuilder.append(getIndent(level));
                } else if (jsonCharArr[index] == '{' || jsonCharArr[index] == '[') {
                    level++;
                    jsonFormatStrBuilder.append(jsonCharArr[index]);
                    jsonFormatStrBuilder.append("\n");
                    jsonFormatStrBuilder.append(getIndent(level));
                } else if (jsonCharArr[index] == '}' || jsonCharArr[index] == ']') {
                    // An unbalanced closing bracket drives level below zero, and getIndent then
                    // yields no indentation.
                    level--;
                    jsonFormatStrBuilder.append("\n");
                    jsonFormatStrBuilder.append(getIndent(level));
                    jsonFormatStrBuilder.append(jsonCharArr[index]);
                } else {
                    jsonFormatStrBuilder.append(jsonCharArr[index]);
                }
            }
            return jsonFormatStrBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return jsonStr;
        }
    }

    /**
     * Returns true when the backslashes ending at index are even in number,
     * i.e. the character that follows them is not escaped.
     */
    private static boolean isDoubleSerialBackslash(char[] jsonCharArr, int index) {
        int count = 0;
        while (index > -1) {
            if (jsonCharArr[index] == '\\') {
                count++;
            } else {
                return count % 2 == 0;
            }
            index--;
        }
        return count % 2 == 0;
    }

    private static String getIndent(int level) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < level; i++) {
            builder.append(INDENT);
        }
        return builder.toString();
    }

}
