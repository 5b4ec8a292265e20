/*
 * Generic reply envelope: fastjson binds the keys state, data and msg to these public fields and
 * parses data as T.
 */
package com.zalrobex.junlebao.bean.gjw;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseResponse<T> {
	@JSONField(name = "state")
	public String state;
	@JSONField(name = "data")
	public T data;
	@JSONField(name = "msg")
	public String msg;

	@Override
	public String toString() {
		return "BaseResponse{" +
				"state='" + state + '\'' +
				", data=" + data +
				", msg='" + msg + '\'' +
				'}';
	}
}
