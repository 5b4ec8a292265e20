/*
 * A key and a value fixed by the two-argument constructor, with getters only; the empty
 * constructor leaves both null.
 */
package com.zalrobex.junlebao.event;

public class StringPair {
    private String key;
    private String value;

    public StringPair(){}

    public StringPair(String key,String value){
        this.key=key;
        this.value=value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
