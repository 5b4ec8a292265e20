/*
 * Holds a code, an index and a message set once at construction and read through getters; the
 * two-argument constructor leaves code at 0.
 */
package com.zalrobex.junlebao.event;

public class CodeResult {
    private int code;

    private int index;
    
    private String message;

    public CodeResult(int index, String message){
        this.index=index;
        this.message=message;
    }

    public CodeResult(int code, int index, String message){
        this.code =code;
        this.index=index;
        this.message=message;
    }

    public int getCode() {
        return code;
    }

    public int getIndex() {
        return index;
    }

    public String getMessage() {
        return message;
    }
}
