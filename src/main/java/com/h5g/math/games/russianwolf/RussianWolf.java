/*
 * Plays one slot round as a game engine: a base spin is evaluated for scatter-bucks and two-way
 * tumbling ways wins, and a separate bonus-ways count decides whether a weighted wheel is spun.
 * The wheel result, or a test gaffe option, picks either a free-spin type, whose spins are then
 * played on the bonus strips in the same response, or a progressive prize paid at once. All tables
 * are set through the setters before spinning and are read in place. The free-spin type count and
 * the progressive indexes are both derived from the first row of the free spin options.
 */
package com.h5g.math.games.russianwolf;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PickBonusOutcome;
import com.h5g.math.util.beans.outcome.ScatterBucksDisplayOutcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import com.h5g.math.util.evaluators.ScatterBucksEvaluation;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.List;

public class RussianWolf extends SlotEngine
{
    /**
     * Pay table passed as-is to the ways evaluation for base and bonus spins alike.
     */
    private short pays[][];
    private WeightedTable wysiwygWeights;
    private WeightedTable bonusWysiwygWeights;
    /**
     * Only element 0 is read; its rows are chosen by the bonus-ways lookup.
     */
    private WeightedTable[] wheelWeightsTable;
    private int bonusSymbolType;
    private int wysiwygWildSymbolIndex;
    private int coverBet;
    private int[] betLevels;
    private int[] bonusWays;
    /**
     * Number of visible rows on each reel; sizes both the pop matrix and every visible window.
     */
    private int[] reelMatrix;
    private int[] bonusSpinsPerWay;
    private int[] dummyProgressivePays;
    private int[] freeSpinIndexesOnWheel;
    /**
     * Indexed by wheel row, then free-spin type; the length of row 0 is taken as the type count,
     * so each row needs at least that many entries.
     */
    private int[][] freeSpinOptions;
    /**
     * Divisor applied to the summed bonus spin value before the wheel row lookup.
     */
    private int freeSpinUnit;
    
    @Override
    public void initializeEngine()
    {
        // The cover bet doubles as the engine's maximum bet.
        setMaxBet(getCoverBet());
    }

    @Override
    public EngineResponse doSpin(EngineRequest request)
    {
        EngineResponse response = new EngineResponse();
        
        // One flag per visible cell, allocated once per call and shared by every ways evaluation
        // in this round.
        boolean[][] popMatrix = new boolean[getNumberOfReels()][];
        for (int reel = 0; reel < popMatrix.length; reel++)
        {
            popMatrix[reel] = new boolean[getReelMatrix()[reel]];
        }
        
        // A gaffe fixes the base stops; otherwise each reel gets a random stop.
        int[] stops = (request.getGaffe() != null) ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips()) :
            ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(), getReelMatrix());
        SpinRecord baseSpin = new SpinRecord(stops);
        baseSpin.setVisibleWindow(visibleWindow);
        
        // The gaffe's option is handed through as the scatter-bucks option, and 0 is the spin
        // index for the base spin.
        baseSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow, request.getBet(), getWysiwygWildSymbolIndex(), getWysiwygWeights(), getRng(),
                (request.getGaffe() != null) ? request.getGaffe().getOption() : null, 0));
        baseSpin.addOutcomes(WaysEvaluation.evaluateBidirectionallyForTumbling(visibleWindow, request.getBet(), getNumberOfReels(), getSymbols(), getPays(), popMatrix));
        
        // Bonus-ways wins are kept apart so their spin value can decide the trigger before they
        // are added to the record.
        List<Outcome> bonusWins = WaysEvaluation.evaluateBonus(visibleWindow, request.getBet(), getSymbols(), getBonusSymbolType(), getBonusSpinsPerWay());
        int bonusWaysWin = checkBonusWaysWin(bonusWins);
        
        
        if (bonusWaysWin > 0)   // Trigger bonus here!
        {
            WeightedTable wheelTable = getWheelWeightsTable()[0];
            // Example: with a bonus-ways total of 6 and a free spin unit of 2, the value 3 is
            // searched in bonusWays to pick the wheel row.
            int wheelRowIndex = ArrayHelper.binarySearch(getBonusWays(), bonusWaysWin / getFreeSpinUnit(), 0, getBonusWays().length - 1);
            int winIndex = wheelTable.drawValue(wheelRowIndex, getRng());
            // Reset spins value inside bonus wins
            for (Outcome win : bonusWins)
            {
                // These wins carry no spin count of their own; the spins come only from the wheel
                // outcome added below.
                win.setSpinsValue(0);
            }
            baseSpin.addOutcomes(bonusWins);
            
            // Check whether wheel outcome is either freespin or progressive.
            // Gaffe options below the free spin option count pick a free spin type, the range after them a progressive.
            if (((request.getGaffe() != null && request.getGaffe().getOption() != null) ||
                    contains(getFreeSpinIndexesOnWheel(), winIndex)) &&
                    (request.getGaffe() == null || request.getGaffe().getOption() == null || !Gaffe.isInteger(request.getGaffe().getOption()) ||
                            Integer.parseInt(request.getGaffe().getOption()) < getFreeSpinOptions()[0].length ||
                            Integer.parseInt(request.getGaffe().getOption()) >= getDummyProgressivePays().length + getFreeSpinOptions()[0].length))
            {
                // Without a gaffe option the drawn wheel index must be a free-spin slot; with one,
                // a numeric option from 0 up to the type count picks the type directly.
                if (((request.getGaffe() == null || request.getGaffe().getOption() == null) && contains(getFreeSpinIndexesOnWheel(), winIndex)) || 
                        ((request.getGaffe() != null && request.getGaffe().getOption() != null) && Gaffe.isInteger(request.getGaffe().getOption()) &&
                                Integer.parseInt(request.getGaffe().getOption()) >= 0 && Integer.parseInt(request.getGaffe().getOption()) < getFreeSpinOptions()[0].length))
                {
                    // Free Spins
                    int freeSpinTypeWin = ((request.getGaffe() != null && request.getGaffe().getOption() != null) ? Integer.parseInt(request.getGaffe().getOption()) : winIndex);
                    // Example: option 1 on wheel row 2 awards freeSpinOptions[2][1] spins.
                    PickBonusOutcome fsWin = new PickBonusOutcome(freeSpinTypeWin, getFreeSpinOptions()[wheelRowIndex]);
                    fsWin.setSpinsValue(getFreeSpinOptions()[wheelRowIndex][freeSpinTypeWin]);
                    baseSpin.addOutcome(fsWin);
                    baseSpin.setBonusTriggered();
                }
            } else
            {
                // Progressive.
                List<int[]> pairs = VisibleWindow.getSymbolPairs(visibleWindow, getSymbols(), getBonusSymbolType());
                // Wheel indexes and gaffe options past the free-spin types map to progressive
                // indexes; with 3 types, index 4 becomes progressive 1.
                int progressiveTypeWin = ((request.getGaffe() != null && request.getGaffe().getOption() != null) ?
                        Integer.parseInt(request.getGaffe().getOption()) : winIndex) - getFreeSpinOptions()[0].length;
                // Progressive index 0 is stored as symbol value -1, index 1 as -2, and so on.
                Outcome progWin = new ScatterOutcome(getBonusSymbolType(), -progressiveTypeWin - 1, pairs);
                // The progressive pay is scaled by the bet multiplier to give credits.
                progWin.setCreditsValue(getDummyProgressivePays()[progressiveTypeWin] * request.getBet().getMultiplierAsLong());
                baseSpin.addOutcome(progWin);
                baseSpin.addOutcome(new PickBonusOutcome(0, getFreeSpinOptions()[wheelRowIndex]));
                baseSpin.addOutcome(new ScatterBucksDisplayOutcome(99, bonusWaysWin));
            }
            
            // The base spin goes first in the response, ahead of any free spins.
            response.addSpin(baseSpin);

            if (baseSpin.bonusTriggered())
            {
                // Spins won on the base record are the wheel-awarded free spins, since the
                // bonus-ways wins were zeroed.
                int totalFreeSpinsAwarded = baseSpin.getSpinsWon();


                // The bound is re-read every pass, so spins added by retriggers are played in the
                // same round.
                for (int spin = 0; spin < totalFreeSpinsAwarded; spin++)
                {
                    // With a gaffe, the bonus stops depend on the free spin's index as well.
                    stops = (request.getGaffe() != null) ? ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(),
                            spin, getRng(), getNumberOfReels()) : ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());
                    visibleWindow = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(), getReelMatrix());
                    SpinRecord bonusSpin = new SpinRecord(stops);
                    bonusSpin.setIsBonus();
                    bonusSpin.setVisibleWindow(visibleWindow);

                    // Bonus spins use their own wysiwyg weights and the gaffe's bonus option, with
                    // the spin index telling each free spin apart.
                    bonusSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow, request.getBet(), getWysiwygWildSymbolIndex(),
                            getBonusWysiwygWeights(), getRng(), (request.getGaffe() != null) ? request.getGaffe().getBonusOption() : null, spin));
                    bonusSpin.addOutcomes(WaysEvaluation.evaluateBidirectionallyForTumbling(visibleWindow, request.getBet(), getNumberOfReels(), getSymbols(), getPays(), popMatrix));
                    // Unlike the base spin, bonus-ways wins keep their spin value here, so they
                    // add retriggered spins.
                    bonusSpin.addOutcomes(WaysEvaluation.evaluateBonus(visibleWindow, request.getBet(), getSymbols(), getBonusSymbolType(), getBonusSpinsPerWay()));

                    // Growing the bound inside the loop plays the retriggered spins before the
                    // round ends.
                    totalFreeSpinsAwarded += bonusSpin.getSpinsWon();

                    response.addSpin(bonusSpin);
                }
            }
            
        } else
        {
            // Without a trigger the response holds just the base spin.
            response.addSpin(baseSpin);
        }
        
        return response;
    }
    
    /**
     * Sums the spin value of each bonus-ways win; an empty list gives 0, which means no wheel
     * spin.
     */
    private static int checkBonusWaysWin(List<Outcome> wins)
    {
        int spinWins = 0;
        for (Outcome win : wins)
        {
            spinWins += win.getSpinsValue();
        }
        return spinWins;
    }
    
    /**
     * Linear scan; an empty array always returns false.
     */
    private static boolean contains(int[] numbers, int val)
    {
        for (int num : numbers)
        {
            if (num == val)
            {
                return true;
            }
        }
        return false;
    }

    public short[][] getPays()
    {
        return pays;
    }

    public WeightedTable getWysiwygWeights()
    {
        return wysiwygWeights;
    }

    public WeightedTable getBonusWysiwygWeights()
    {
        return bonusWysiwygWeights;
    }

    public int getBonusSymbolType()
    {
        return bonusSymbolType;
    }

    public int getWysiwygWildSymbolIndex()
    {
        return wysiwygWildSymbolIndex;
    }

    public int getCoverBet()
    {
        return coverBet;
    }

    public int[] getReelMatrix()
    {
        return reelMatrix;
    }

    public int[] getBonusSpinsPerWay()
    {
        return bonusSpinsPerWay;
    }

    public WeightedTable[] getWheelWeightsTable()
    {
        return wheelWeightsTable;
    }

    public int[] getBetLevels()
    {
        return betLevels;
    }

    public int[] getBonusWays()
    {
        return bonusWays;
    }

    public int[] getFreeSpinIndexesOnWheel()
    {
        return freeSpinIndexesOnWheel;
    }

    public int getFreeSpinUnit()
    {
        return freeSpinUnit;
    }

    /**
     * Row 0's length is also read in doSpin as the count of free-spin types for gaffe and
     * progressive bounds.
     */
    public int[][] getFreeSpinOptions()
    {
        return freeSpinOptions;
    }

    public int[] getDummyProgressivePays()
    {
        return dummyProgressivePays;
    }

    public void setPays(short[][] pays)
    {
        this.pays = pays;
    }

    public void setWysiwygWeights(WeightedTable wysiwygWeights)
    {
        this.wysiwygWeights = wysiwygWeights;
    }

    public void setBonusWysiwygWeights(WeightedTable bonusWysiwygWeights)
    {
        this.bonusWysiwygWeights = bonusWysiwygWeights;
    }

    public void setBonusSymbolType(int bonusSymbolType)
    {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setWysiwygWildSymbolIndex(int wysiwygWildSymbolIndex)
    {
        this.wysiwygWildSymbolIndex = wysiwygWildSymbolIndex;
    }

    public void setCoverBet(int coverBet)
    {
        this.coverBet = coverBet;
    }

    public void setReelMatrix(int[] reelMatrix)
    {
        this.reelMatrix = reelMatrix;
    }

    public void setBonusSpinsPerWay(int[] bonusSpinsPerWay)
    {
        this.bonusSpinsPerWay = bonusSpinsPerWay;
    }

    public void setWheelWeightsTable(WeightedTable[] wheelWeightsTable)
    {
        this.wheelWeightsTable = wheelWeightsTable;
    }

    public void setBetLevels(int[] betLevels)
    {
        this.betLevels = betLevels;
    }

    public void setBonusWays(int[] bonusWays)
    {
        this.bonusWays = bonusWays;
    }

    public void setFreeSpinIndexesOnWheel(int[] freeSpinIndexesOnWheel)
    {
        this.freeSpinIndexesOnWheel = freeSpinIndexesOnWheel;
    }

    public void setFreeSpinUnit(int freeSpinUnit)
    {
        this.freeSpinUnit = freeSpinUnit;
    }

    public void setFreeSpinOptions(int[][] freeSpinOptions)
    {
        this.freeSpinOptions = freeSpinOptions;
    }

    /**
     * Indexed by progressive number after the free-spin types are subtracted; each entry is
     * multiplied by the bet multiplier when paid.
     */
    public void setDummyProgressivePays(int[] dummyProgressivePays)
    {
        this.dummyProgressivePays = dummyProgressivePays;
    }
}
