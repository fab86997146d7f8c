/*
 * Pairs a picture string with a name, both set once in the constructor and never changed; it is
 * not Serializable and has no status envelope.
 */
package com.elnora.dorrerex.mvp.entity;

public class SimpleImageTextEntity {
    String pic;
    String name;

    public SimpleImageTextEntity(String pic, String name) {
        this.pic = pic;
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }
}
