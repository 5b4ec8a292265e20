/*
 * Holds an integer code and a message, both set once in the constructor; only the code has a
 * getter.
 */
package com.zalrobex.junlebao.event;

public class CodeMessage {
    private int code;
    private String message;

    public CodeMessage(int code, String message){
        this.code =code;
        this.message=message;
    }

    public int getCode() {
        return code;
    }

}
