/*
 * Checks the RussianWolf engine that GameServer.createEngine builds, driving doSpin with gaffes
 * that fix stops and options, and tests shared helpers directly.
 */
import com.h5g.math.EngineRequest;
import com.h5g.math.games.russianwolf.RussianWolf;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PickBonusOutcome;
import com.h5g.math.util.beans.outcome.ScatterBucksDisplayOutcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import com.h5g.math.util.evaluators.WaysEvaluation;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RussianWolfTest
{
    // Stops 5 trigger 3 free spins with no wild in view; the bonus strips at 0 retrigger.
    private static final int[] BONUS = {5, 5, 5, 5, 5};
    /**
     * JUnit makes a new instance per test, so a wheel swapped by wheelLandsOn stays within that
     * test.
     */
    private final RussianWolf engine = GameServer.createEngine();

    /**
     * Varargs bonusStops become the gaffe's stops per free spin in order; passing none gives an
     * empty array, not null.
     */
    private List<SpinRecord> spin(int multiplier, int[] stops, String option, String bonusOption, int[]... bonusStops)
    {
        return engine.doSpin(new EngineRequest(new Bet(multiplier), new Gaffe(stops, bonusStops, option, bonusOption))).getSpins();
    }

    private void wheelLandsOn(int slot)
    {
        // One slot of weight 1 in a single row, so every draw from that row returns slot.
        engine.setWheelWeightsTable(new WeightedTable[] {new WeightedTable(new int[][] {{slot}}, new int[][] {{1}})});
    }

    private static long credits(SpinRecord spin, Class<?> type)
    {
        // Sums credits of outcomes of the class or a subclass, so Outcome.class totals the whole
        // spin.
        return spin.getOutcomes().stream().filter(type::isInstance).mapToLong(Outcome::getCreditsValue).sum();
    }

    @Test
    public void startMakesTheCoverBetTheMaxBet()
    {
        assertEquals(25, engine.getMaxBet());
    }

    @Test
    public void baseSpinPaysWaysFromBothSidesAndWilds()
    {
        // A K K | A W K | A Q Q | Q J J | J J Q; the last stop wraps round to 0.
        List<SpinRecord> spins = spin(2, new int[] {0, 0, 0, 0, 10}, null, null);
        assertEquals(1, spins.size());
        // A from the left: 3 reels, 2 ways, 20 each; Q from the right: 4 reels, 2 ways, 15 each.
        long ways = credits(spins.get(0), Outcome.class) - credits(spins.get(0), ScatterOutcome.class);
        // K and J also span 2 reels but pay 0 there, so only A and Q count; removing scatter
        // credits leaves 140.
        assertEquals((20 * 2 + 15 * 2) * 2, ways);
        ScatterBucksDisplayOutcome wild = (ScatterBucksDisplayOutcome) spins.get(0).getOutcomes().get(0);
        assertTrue(wild.getValue() > 0);
        assertEquals(wild.getValue() * 2, credits(spins.get(0), ScatterOutcome.class));
    }

    @Test
    public void wheelAwardsFreeSpinsAndRetriggersAddSpins()
    {
        wheelLandsOn(1);
        List<SpinRecord> spins = spin(1, BONUS, null, null, new int[] {0, 0, 0, 0, 0});
        assertEquals(8, spins.get(0).getSpinsWon());
        // The bonus strips at 0 show the bonus symbol once on reels 0 to 2 and not on reel 3,
        // which evaluateBonus scores as 1 way at bonusSpinsPerWay[2] = 3.
        assertEquals(3, spins.get(1).getSpinsWon());
        // Every record after the base spin is one free spin, so the total is one plus all spins
        // won, retriggers included.
        assertEquals(1 + spins.stream().mapToInt(SpinRecord::getSpinsWon).sum(), spins.size());
    }

    @Test
    public void wheelAwardsProgressiveTimesMultiplier()
    {
        wheelLandsOn(4);
        List<SpinRecord> spins = spin(3, BONUS, null, null);
        assertEquals(1, spins.size());
        // Slot 4 is the second progressive, whose dummy pay 2000 is scaled by the multiplier 3.
        assertEquals(2000 * 3, credits(spins.get(0), ScatterOutcome.class));
    }

    @Test
    public void gaffeOptionsForceTheWheelAndWildValues()
    {
        for (String option : new String[] {"x", "-1", "99"})
        {
            List<SpinRecord> spins = spin(1, BONUS, option, null);
            assertEquals(1, spins.size());
            // Each of these options is expected to yield no wheel award, no pick and no free
            // spins.
            assertEquals(0, spins.get(0).getOutcomes().stream().filter(o -> o instanceof ScatterOutcome || o instanceof PickBonusOutcome).count());
        }
        assertEquals(500, credits(spin(1, BONUS, "3", null).get(0), ScatterOutcome.class));
        // Wilds on reels 0 and 1 in both free spins; only the second is forced.
        List<SpinRecord> spins = spin(1, BONUS, "1", "x,7", new int[] {6, 5, 0, 0, 0}, new int[] {6, 5, 0, 0, 0});
        assertEquals(8, spins.get(0).getSpinsWon());
        assertEquals(14, credits(spins.get(2), ScatterOutcome.class));
        // No two values from either wysiwyg table sum to 14, so the drawn first free spin cannot
        // match the forced one.
        assertTrue(credits(spins.get(1), ScatterOutcome.class) != 14);
    }

    @Test
    public void rules()
    {
        // Key 4 in {1, 3, 6}: 3 <= 4 moves low to 2, then 6 > 4 ends with index 1.
        assertEquals(1, ArrayHelper.binarySearch(new int[] {1, 3, 6}, 4, 0, 2));
        assertEquals(0, ArrayHelper.binarySearch(new int[] {1, 3, 6}, 0, 0, 2));
        // Zero-weight entries are never drawn: the total is 1, so draw 0 passes index 0 and stops
        // at 1.
        assertEquals(8, new WeightedTable(new int[][] {{7, 8, 9}}, new int[][] {{0, 1, 0}}).drawValue(0, engine.getRng()));
        // A on all five reels pays once, not once from each side.
        List<Outcome> wins = WaysEvaluation.evaluateBidirectionallyForTumbling(new byte[][] {{2}, {2}, {2}, {2}, {2}}, new Bet(1), 5,
            engine.getSymbols(), engine.getPays(), new boolean[5][1]);
        assertEquals(1, wins.size());
        // The left pass spans all 5 reels with 1 way at pays[2][4] = 100, so the right pass is
        // skipped.
        assertEquals(100, wins.get(0).getCreditsValue());
    }
}
