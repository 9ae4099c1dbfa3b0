// Stand-in for the QDC API (not the real code): only what the mod calls.
package com.qdc_mod.qdc.boxes.particleBox.classes;

import java.util.ArrayList;

/** A list of particle amounts (a type may appear more than once; amounts of one type add up). */
public class ParticleCollection {
    public ArrayList<ParticleItem> particleList = new ArrayList<>();

    public ParticleCollection() {}

    public void add(ParticleItem item) {
        particleList.add(item);
    }

    /** A new collection with every amount times factor; this one is unchanged. */
    public ParticleCollection multiply(float factor) {
        ParticleCollection res = new ParticleCollection();
        for (ParticleItem pi : particleList) res.add(new ParticleItem(pi.type, pi.amount * factor));
        return res;
    }

    @Override
    public String toString() {
        return particleList.toString();
    }
}
