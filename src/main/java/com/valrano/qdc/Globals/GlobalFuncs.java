package com.valrano.qdc.Globals;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Small helpers shared by the machines, screens and block entities: debug lines to the log and
 * the particle cost without mana.
 */
public class GlobalFuncs
{
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Writes one debug line to the log. Callers pass text or a plain value (e.g. a packed block
     * position), which is logged as its string form.
     */
    public static void msg(Object message)
    {
        // The "{}" form keeps braces in the message from being read as placeholders, and the
        // string is built only when debug output is enabled.
        LOGGER.debug("{}", message);
    }

    // A separator line in the debug log.
    public static void line()
    {
        LOGGER.debug("----------------------------------------");
    }

    /**
     * Returns a new collection with every entry of the given one except the MANA entries; null
     * gives null. The collection passed in is never changed, since it may be the shared per-item
     * collection of the QDC item table.
     */
    public static ParticleCollection removeManaFromParticleCollection(ParticleCollection pc)
    {
        if (pc == null)
        {
            return null;
        }

        ParticleCollection res = new ParticleCollection();
        for (ParticleItem pi : pc.particleList)
        {
            if (pi.type != ENUMS.ParticleType.MANA)
            {
                // Kept entries are copied into new ParticleItems, so changing the result or its
                // entries leaves pc as it was.
                res.add(new ParticleItem(pi.type, pi.amount));
            }
        }
        return res;
    }
}
