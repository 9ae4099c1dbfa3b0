// Stand-in for the QDC API (not the real code): only what the mod calls.
package com.qdc_mod.qdc.API;

public class ENUMS {
    /** The kinds of particle the store keeps. */
    public enum ParticleType {
        NATURE, MANA, FOOD, METAL, GEM
    }
}
