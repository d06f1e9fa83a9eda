package com.crashlytics.android.a;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the analytics service's CustomEvent, under the name its callers use: a named event with attributes. */
public class m
{
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public m(String name)
    {
        this.name = name;
    }

    /** putCustomAttribute */
    public m a(String key, String value)
    {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString()
    {
        return name + " " + attributes;
    }
}
