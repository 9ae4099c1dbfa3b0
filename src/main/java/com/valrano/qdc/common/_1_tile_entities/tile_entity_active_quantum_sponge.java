/*
 * Holds four particle totals and a multiplier for one block, exchanged as a five-element array in
 * the order nature, food, metal, gem, multiplier and saved under matching tag keys. Each change
 * made through its methods marks the block entity changed.
 */
package com.valrano.qdc.common._1_tile_entities;

import com.valrano.qdc.core.init.TileEntityInit;
import com.qdc_mod.qdc.API.ENUMS;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_active_quantum_sponge extends BlockEntity {
		public double nature = 0, food = 0, metal = 0, gem = 0, multiplier = 0;
		public tile_entity_active_quantum_sponge(BlockPos pos, BlockState state) {
			super(TileEntityInit.TILE_ENTITY_ACTIVE_QUANTUM_SPONGE.get(), pos, state);
		}
		
		public double[] getValues() {
			double[] res = new double[5];
			res[0]=nature;
			res[1]=food;
			res[2]=metal;
			res[3]=gem;
			res[4]=multiplier;
			return res;
		}
		
		/**
		 * values needs at least five elements; index 4 goes to multiplier.
		 */
		public void setValues(double[] values) {
			nature=values[0];
			food=values[1];
			metal=values[2];
			gem=values[3];
			multiplier=values[4];
			m_6596_();
		}
		
		/**
		 * Amounts are added as given, so a negative amount lowers the total; enum constants other
		 * than the four listed change nothing, yet still mark the entity changed.
		 */
		public void addParticles(ENUMS.ParticleType type, double amount) {
			switch(type) {
	    	case NATURE: 
	    		nature+=amount; break;
	    	case FOOD: 
	    		food+=amount; break;
	    	case METAL: 
	    		metal+=amount; break;
	    	case GEM: 
	    		gem+=amount; break;
	    	default:
	    		break;
			}
			m_6596_();
		}
		
		/**
		 * The keys written here must match the ones read back on load.
		 */
		@Override
		public void m_183515_(CompoundTag tag) {
			tag.m_128347_("nature", nature);
			tag.m_128347_("food", food);
			tag.m_128347_("metal", metal);
			tag.m_128347_("gem", gem);
			tag.m_128347_("multiplier", multiplier);
		}
		
		@Override
		public void m_142466_(CompoundTag nbt) {
			nature = nbt.m_128459_("nature");
			food = nbt.m_128459_("food");
			metal = nbt.m_128459_("metal");
			gem = nbt.m_128459_("gem");
			multiplier = nbt.m_128459_("multiplier");
			super.m_142466_(nbt);
		}
		
}
