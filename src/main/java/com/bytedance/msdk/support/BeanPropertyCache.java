/*
 * Caches, per class, its JavaBeans property descriptors with their getters, setters and dom4j
 * QNames in parallel arrays, so a property can be found by index, name or QName and read or
 * written reflectively. forClass builds each class's cache once and reuses it from a static map,
 * and the index returned by indexOf is what read, write and qnameAt take.
 */
package com.bytedance.msdk.support;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.DocumentFactory;
import org.dom4j.QName;
import org.dom4j.bean.BeanDocumentFactory;

public class BeanPropertyCache {
    public static final Object[] EMPTY_ARGS = new Object[0];

    public PropertyDescriptor[] descriptors;
    public Method[] readMethods;
    public Method[] writeMethods;
    public QName[] qnames;
    public Map<Object, Integer> indexByName = new HashMap();
    public static Map<Class<?>, BeanPropertyCache> CACHE = new HashMap();
    public static final DocumentFactory documentFactory = BeanDocumentFactory.getInstance();

    /**
     * Lazily fills CACHE: the first call for a class introspects it and later calls return the
     * same instance; a null class gets an empty cache stored under the null key.
     */
    public static BeanPropertyCache forClass(Class<?> clazz) {
        BeanPropertyCache cache = CACHE.get(clazz);
        if (cache == null) {
            cache = new BeanPropertyCache(clazz);
            CACHE.put(clazz, cache);
        }
        return cache;
    }

    /**
     * A null class or an IntrospectionException leaves descriptors null, which is then replaced by
     * an empty array so the other arrays get length zero and no lookup meets a null array.
     */
    public BeanPropertyCache(Class<?> clazz) {
        if (clazz != null) {
            try {
                BeanInfo info = Introspector.getBeanInfo(clazz);
                this.descriptors = info.getPropertyDescriptors();
            } catch (IntrospectionException e) {
                this.handleError(e);
            }
        }
        if (this.descriptors == null) {
            this.descriptors = new PropertyDescriptor[0];
        }
        final int length = this.descriptors.length;
        this.qnames = new QName[length];
        this.readMethods = new Method[length];
        this.writeMethods = new Method[length];
        for (int i = 0; i < length; ++i) {
            final PropertyDescriptor descriptor = this.descriptors[i];
            final String name = descriptor.getName();
            final QName qname = BeanPropertyCache.documentFactory.createQName(name);
            this.qnames[i] = qname;
            this.readMethods[i] = descriptor.getReadMethod();
            this.writeMethods[i] = descriptor.getWriteMethod();
            // Both the String name and its QName map to the same index, so either overload of
            // indexOf finds the property.
            this.indexByName.put(name, i);
            this.indexByName.put(qname, i);
        }
    }

    public int size() {
        return this.descriptors.length;
    }

    public QName qnameAt(final int index) {
        return this.qnames[index];
    }

    public int indexOf(final String name) {
        final Integer value = this.indexByName.get(name);
        // -1 signals an unknown property; qnameAt(-1) throws, while read and write catch the
        // failure inside their try blocks.
        return (value != null) ? value : -1;
    }

    public int indexOf(final QName qname) {
        final Integer value = this.indexByName.get(qname);
        return (value != null) ? value : -1;
    }

    /**
     * Calls the getter with no arguments; a missing getter (null Method), a failed invoke or a bad
     * index all go to handleError and the result is null.
     */
    public Object read(final int index, final Object bean) {
        try {
            return this.readMethods[index].invoke(bean, BeanPropertyCache.EMPTY_ARGS);
        } catch (Exception e) {
            this.handleError(e);
            return null;
        }
    }

    /**
     * Setters are handled the same way; on failure the value is simply not written.
     */
    public void write(final int index, final Object bean, final Object value) {
        try {
            this.writeMethods[index].invoke(bean, value);
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    public void handleError(final Exception e) {
    }

}
