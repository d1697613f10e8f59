/*
 * Stand-in for ksoap2's SoapObject, which no registry here serves: an element in a namespace with
 * its ordered child values (for a request, the parameters; for a response, the result elements,
 * each as its text).
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
	final String namespace;
	final String name;
	final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public void addProperty(PropertyInfo propertyInfo) {
		properties.add(propertyInfo);
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public Object getProperty(int index) {
		return properties.get(index).value;
	}
}
