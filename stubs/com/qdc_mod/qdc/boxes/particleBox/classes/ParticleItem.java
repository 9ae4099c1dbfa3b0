// Stand-in for the QDC API (not the real code): only what the mod calls.
package com.qdc_mod.qdc.boxes.particleBox.classes;

import com.qdc_mod.qdc.API.ENUMS;

/** An amount of one particle type. */
public class ParticleItem {
    public ENUMS.ParticleType type;
    public float amount;

    public ParticleItem(ENUMS.ParticleType type, float amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return type + "=" + amount;
    }
}
