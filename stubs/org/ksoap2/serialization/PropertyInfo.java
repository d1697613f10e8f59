/*
 * Stand-in for ksoap2's PropertyInfo, which no registry here serves: one named parameter or
 * result value of a SOAP call.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
	String name;
	Object value;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
