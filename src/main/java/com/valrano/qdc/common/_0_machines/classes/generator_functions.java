/*
 * Static helpers that work out block positions around a generator position for a given horizontal
 * Direction, then read the Level to check that those positions hold the expected blocks. Every
 * block comparison goes through isSameBlock, which compares string forms of a key from each block
 * rather than object references. getNextTileEntity steps from a target to the next accelerator,
 * corner or controller block entity. Particle amounts are scaled by a percentage and handed to
 * Qdc_Api, and item particle lookups go to Qdc_Api with one built-in fallback.
 */
package com.valrano.qdc.common._0_machines.classes;

import com.valrano.qdc.ValraNo;
import com.valrano.qdc.core.init.BlockInit;
import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Holds only static methods and no fields, so each result depends solely on the arguments and on
 * what the Level holds at the time of the call.
 */
public class generator_functions {

    /**
     * Looks for the next block entity from nextTarget: first the position above it (accelerator,
     * then corner), then the four same-height neighbours for a controller in the order N, S, W, E.
     * The first match wins, and null is returned if nothing matches.
     */
    public static BlockEntity getNextTileEntity(Level level, BlockPos nextTarget) {

        //check the block above the target for an accelerator or corner
        BlockPos pos = new BlockPos(nextTarget.m_123341_(), nextTarget.m_123342_() + 1, nextTarget.m_123343_());
        // The four neighbours differ from nextTarget by one step on the third coordinate (N minus,
        // S plus) or on the first (W minus, E plus), keeping the same height.
        BlockPos posControlN = new BlockPos(nextTarget.m_123341_(), nextTarget.m_123342_(), nextTarget.m_123343_() - 1);
        BlockPos posControlS = new BlockPos(nextTarget.m_123341_(), nextTarget.m_123342_(), nextTarget.m_123343_() + 1);
        BlockPos posControlW = new BlockPos(nextTarget.m_123341_() - 1, nextTarget.m_123342_(), nextTarget.m_123343_());
        BlockPos posControlE = new BlockPos(nextTarget.m_123341_() + 1 , nextTarget.m_123342_(), nextTarget.m_123343_());
        if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR.get(),level.m_8055_(pos).m_60734_())){
            // The entity returned is whatever the Level holds at that position; its type is not
            // checked here.
            return level.m_7702_(pos);
        }
        if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get(),level.m_8055_(pos).m_60734_())){
            return level.m_7702_(pos);
        }
        //look at the 4 neighbors of this pos for a controller
        if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(),level.m_8055_(posControlN).m_60734_())){
            return level.m_7702_(posControlN);
        }
        if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(),level.m_8055_(posControlS).m_60734_())){
            return level.m_7702_(posControlS);
        }
        if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(),level.m_8055_(posControlW).m_60734_())){
            return level.m_7702_(posControlW);
        }
        if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(),level.m_8055_(posControlE).m_60734_())){
            return level.m_7702_(posControlE);
        }

        // Reached when neither the spot above nor any of the four neighbours holds a matching
        // block, so callers must handle null.
        return null;
    }

    /**
     * Expects nature, food, metal and gem amounts followed by a percentage at index 4, so the
     * array needs at least five entries or the read of index 4 fails. The scaled amounts are
     * written back into the caller's array before being sent.
     */
    public static void AddParticlesToCoreMod(double[] values) {
        //nature, food, metal, gem, then the % to add on to each of them
        for (int x = 0; x < values.length-1;x++){
            values[x] = calcAddPercOf(values[4], values[x]);
        }
        ParticleCollection toAdd = new ParticleCollection();
        // Each amount is narrowed to float for its ParticleItem, so precision beyond float is
        // lost.
        toAdd.add(new ParticleItem(ENUMS.ParticleType.NATURE,(float)values[0]));
        toAdd.add(new ParticleItem(ENUMS.ParticleType.FOOD,(float)values[1]));
        toAdd.add(new ParticleItem(ENUMS.ParticleType.METAL,(float)values[2]));
        toAdd.add(new ParticleItem(ENUMS.ParticleType.GEM,(float)values[3]));

        // All four items go to Qdc_Api in one collection, one entry per type, even when an amount
        // is zero.
        Qdc_Api.addParticles(toAdd);
    }


    /**
     * Returns amount raised by perc percent, i.e. amount * (1 + perc / 100); a negative perc
     * lowers it and perc = -100 gives zero. Example: amount 20 and perc 10 give 2 + 20 = 22.
     */
    private static double calcAddPercOf(double perc, double amount){

        double res = (amount / 100) * perc;
        res = res + amount;
        return res;
    }

    /**
     * Asks Qdc_Api first. Only when that returns null and the item is Items.f_42745_ does it build
     * a one-entry NATURE collection from ValraNo.quantum_sponge_nature_value; any other item
     * without an API entry still gets null.
     */
    public static ParticleCollection getItemParticles(Item item){

        ParticleCollection pc = Qdc_Api.getItemParticles(item);
        if(pc == null) {
            if (item == Items.f_42745_) {
                pc = new ParticleCollection();
                pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, ValraNo.quantum_sponge_nature_value));
            }
        }
        return pc;
    }

    /**
     * Returns a position one level below genPos and one step to the side, the side depending on
     * dir; up or down gives null. Example: genPos (10, 64, 5) facing NORTH gives (9, 63, 5).
     */
    public static BlockPos getCornerFinalPlaceTarget(BlockPos genPos, Direction dir) {

        switch (dir){
            case NORTH:
                return new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_() - 1, genPos.m_123343_());
            case SOUTH:
                return new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_() - 1, genPos.m_123343_());
            case WEST:
                return new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() + 1);
            case EAST:
                return new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() - 1);
        }
        return null;
    }

    /**
     * Stays at genPos height and moves one step diagonally on both the first and third
     * coordinates. Example: NORTH from (10, 64, 5) gives (11, 64, 6). Up or down gives null.
     */
    public static BlockPos getAccelleratorControllerFinalPlaceTarget(BlockPos genPos, Direction dir) {
        switch (dir){
            case NORTH:
                return new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_(), genPos.m_123343_()+1);
            case SOUTH:
                return new BlockPos(genPos.m_123341_() -1, genPos.m_123342_(), genPos.m_123343_()-1);
            case WEST:
                return new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_(), genPos.m_123343_()-1);
            case EAST:
                return new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_(), genPos.m_123343_()+1);
        }
        return null;
    }

    /**
     * One level below genPos and one step along dir's axis, against its sign: NORTH and SOUTH move
     * on the third coordinate, WEST and EAST on the first. Example: EAST from (10, 64, 5) gives
     * (9, 63, 5).
     */
    public static BlockPos getFinalPlaceTarget(BlockPos genPos, Direction dir) {
        switch (dir){
            case NORTH:
                return new BlockPos(genPos.m_123341_(), genPos.m_123342_()-1, genPos.m_123343_()+1);
            case SOUTH:
                return new BlockPos(genPos.m_123341_(), genPos.m_123342_()-1, genPos.m_123343_()-1);
            case WEST:
                return new BlockPos(genPos.m_123341_()+1, genPos.m_123342_()-1, genPos.m_123343_());
            case EAST:
                return new BlockPos(genPos.m_123341_()-1, genPos.m_123342_()-1, genPos.m_123343_());
        }
        return null;
    }

    /**
     * True only when the block at pos matches Blocks.f_50016_ under the string comparison in
     * isSameBlock.
     */
    public static boolean isAir(Level level, BlockPos pos) {
        if(isSameBlock(level.m_8055_(pos).m_60734_(), Blocks.f_50016_)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Runs the same test as isAir, but against a block the caller supplies.
     */
    public static boolean isCore(Level level, BlockPos pos, Block block) {
        if(isSameBlock(level.m_8055_(pos).m_60734_(), block)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Builds seven positions for dir: a column of three (genPos height down to two below) one step
     * along the first coordinate, a second such column one step along the third coordinate, and
     * the spot two below genPos. Example: NORTH from (10, 64, 5) yields (11,64,5), (11,63,5),
     * (11,62,5), (10,64,6), (10,63,6), (10,62,6), (10,62,5). Up or down yields an empty list.
     */
    public static List<BlockPos> getCornerFrameLocations(BlockPos genPos, Direction dir) {
        List<BlockPos> res = new ArrayList<> ();

        if(dir == Direction.NORTH) {
            res.add(new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_(), genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_() - 1, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_() - 2, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_(), genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_() + 1));
            // Every branch ends with the block two below genPos itself.
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_()));
        }else if(dir == Direction.SOUTH){
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_(), genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_() - 1, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_() - 2, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_(), genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_()));
        }else if(dir == Direction.WEST){
            res.add(new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_(), genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_() - 1, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_() - 2, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_(), genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_()));
        } else if(dir == Direction.EAST) {
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_(), genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_() - 1, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_() - 2, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_(), genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_()));
        }
        return res;
    }

    /**
     * Returns one step from genPos at the same height: third coordinate +1 for NORTH and -1 for
     * SOUTH, first coordinate +1 for WEST and -1 for EAST; other directions give null. For NORTH,
     * the frame from getAccelleratorControllerFrameLocations covers the spots above and below this
     * position but not the position itself.
     */
    public static BlockPos getAccelleratorControllerTarget(BlockPos genPos, Direction dir) {
        List<BlockPos> res = new ArrayList<>();

        if(dir == Direction.NORTH) {
            return new BlockPos(genPos.m_123341_() , genPos.m_123342_(), genPos.m_123343_()+1);
        }else if(dir == Direction.SOUTH){
            return new BlockPos(genPos.m_123341_() ,  genPos.m_123342_(),genPos.m_123343_()-1);
        }else if(dir == Direction.WEST){
            return new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_(), genPos.m_123343_() );
        } else if(dir == Direction.EAST) {
           return new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_(), genPos.m_123343_());

        }
        return null;
    }

    /**
     * The first two entries, directly above and below genPos, are added for every dir, so up or
     * down returns only those two. A horizontal direction adds five more reaching two steps out
     * along dir's axis, for seven in total.
     */
    public static List<BlockPos> getAccelleratorControllerFrameLocations(BlockPos genPos, Direction dir) {
        List<BlockPos> res = new ArrayList<>();
        res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_()+1, genPos.m_123343_()));
        res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_()-1, genPos.m_123343_()));
        if(dir == Direction.NORTH) {
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() + 1, genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() + 1, genPos.m_123343_() + 2));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() + 2));
            // Two steps out, the frame takes all three heights, while one step out lists only the
            // spots above and below.
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_(), genPos.m_123343_() + 2));
        }else if(dir == Direction.SOUTH){
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() + 1, genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() + 1, genPos.m_123343_() - 2));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() - 2));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_(), genPos.m_123343_() - 2));
        }else if(dir == Direction.WEST){
            res.add(new BlockPos(genPos.m_123341_()+1, genPos.m_123342_() + 1, genPos.m_123343_() ));
            res.add(new BlockPos(genPos.m_123341_()+1, genPos.m_123342_() - 1, genPos.m_123343_() ));
            res.add(new BlockPos(genPos.m_123341_()+2, genPos.m_123342_() + 1, genPos.m_123343_() ));
            res.add(new BlockPos(genPos.m_123341_()+2, genPos.m_123342_() - 1, genPos.m_123343_() ));
            res.add(new BlockPos(genPos.m_123341_()+2, genPos.m_123342_(), genPos.m_123343_() ));
        } else if(dir == Direction.EAST) {
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_() + 1, genPos.m_123343_() ));
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_() - 1, genPos.m_123343_() ));
            res.add(new BlockPos(genPos.m_123341_() - 2, genPos.m_123342_() + 1, genPos.m_123343_() ));
            res.add(new BlockPos(genPos.m_123341_() - 2, genPos.m_123342_() - 1, genPos.m_123343_() ));
            res.add(new BlockPos(genPos.m_123341_() - 2, genPos.m_123342_(), genPos.m_123343_() ));

        }
        return res;
    }

    /**
     * Builds seven positions: two columns of three on either side of genPos (genPos height down to
     * two below) plus the block two below genPos. NORTH and SOUTH share one layout with the
     * columns along the first coordinate; every other dir, up and down included, falls to the else
     * branch with the columns along the third coordinate.
     */
    public static List<BlockPos> getFrameLocations(BlockPos genPos, Direction dir) {
        List<BlockPos> res = new ArrayList<> ();

        if(dir == Direction.NORTH || dir == Direction.SOUTH) {
            res.add(new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_(), genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_() - 1, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() + 1, genPos.m_123342_() - 2, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_(), genPos.m_123343_() ));
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_() - 1, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_() - 1, genPos.m_123342_() - 2, genPos.m_123343_()));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_()));
        }else {
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_(), genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 1, genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_() + 1));
            res.add(new BlockPos(genPos.m_123341_() , genPos.m_123342_(), genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_() , genPos.m_123342_() - 1, genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_() , genPos.m_123342_() - 2, genPos.m_123343_() - 1));
            res.add(new BlockPos(genPos.m_123341_(), genPos.m_123342_() - 2, genPos.m_123343_()));
        }
        return res;
    }

    /**
     * Checks the positions in list order and stops at the first whose block differs; an empty list
     * returns true, so an empty list from an up or down direction counts as ready.
     */
    public static boolean isFrameReady(Level level, List<BlockPos> locations, Block block) {
        for (BlockPos pos: locations){
            if(!isSameBlock(level.m_8055_(pos).m_60734_(),block)){
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the string forms of a key taken from each block, not the Block objects, so two
     * blocks count as equal whenever those strings match.
     */
    private static boolean isSameBlock(Block first, Block second){
        if(first.m_204297_().m_203334_().toString().equals(second.m_204297_().m_203334_().toString())){
            return true;
        }else{
            return false;
        }
    }
}
