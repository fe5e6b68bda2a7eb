/*
 * Runs the mod in one real GLFW window through Main's start and frame calls, with the client
 * singleton and ModConfig's static fields shared by all tests. Input tests send real events with
 * xdotool and run frames until the mod's flags react, while renderer and editor tests call those
 * classes directly and read the draw lines a class_332 collects. Several tests write, read or
 * delete config/bongocathud.json in the working directory.
 */
package com.veltevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.veltevia.config.ModConfig;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The mod in the stand-in game, with real input from xdotool on its window (under Xvfb). */
public class BongoCatHudTest {
    /**
     * The same client Main uses; creating it opens the 854x480 window, so without an X display
     * this class fails to initialise.
     */
    private static final class_310 CLIENT = class_310.method_1551();

    @BeforeClass
    public static void startGame() throws Exception {
        Main.start();
        // Without a window manager, keys go to the window under the pointer.
        xdotool("mousemove 10 10");
    }

    @Before
    public void placeCat() {
        // Frames draw an open screen and send keys to it instead of the bindings, and the config
        // fields outlive each test, so both are reset here.
        CLIENT.method_1507(null);
        ModConfig.hudX = 0;
        ModConfig.hudY = 0;
        ModConfig.hudScale = 1;
        // No hold time, so no paw stays down from an earlier test.
        ModConfig.strikeSpeedMs = 0;
    }

    private static void xdotool(String args) throws Exception {
        // Arguments are split on single spaces, so none can hold a quoted space; a nonzero exit
        // from xdotool fails the test.
        assertEquals(0, new ProcessBuilder(("xdotool " + args).split(" ")).start().waitFor());
    }

    /** Runs frames until the condition holds, two seconds at most; returns the last frame. */
    private static List<String> frameUntil(BooleanSupplier condition) throws Exception {
        // 40 tries with 50 ms sleeps make about two seconds; the condition is checked after each
        // frame, so the lines returned are those of the frame that met it.
        for (int i = 0; i < 40; i++) {
            List<String> lines = Main.frame();
            if (condition.getAsBoolean()) {
                return lines;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not within two seconds");
    }

    @Test
    public void loaderStartsModFromFabricModJson() {
        assertTrue(KeyBindingHelper.BINDINGS.contains(InputHandler.openEditorKey));
        InputHandler.leftPawPressed = true;
        assertEquals(5, Main.frame().size());
        assertFalse("the tick handler polls the keys", InputHandler.leftPawPressed);
    }

    @Test
    public void hudDrawsCatAtConfiguredPlaceUnlessHiddenOrEditing() {
        ModConfig.hudX = 0.5f;
        ModConfig.hudY = 1;
        ModConfig.hudScale = 0.5f;
        List<String> lines = Main.frame();
        // At scale 0.5 the 256-pixel cat is 128 wide, so x = 0.5 * (854 - 128) = 363 and y = 1 *
        // (480 - 128) = 352; the mouse sits 15,130 inside it, halved to 7.5,65.
        assertTrue(lines.get(0).endsWith("cat_base.png at 363.0,352.0 size 256x256 scale 0.5"));
        assertTrue(lines.get(2).endsWith("mouse.png at 370.5,417.0 size 64x64 scale 0.5"));

        CLIENT.field_1690.field_1842 = true;
        assertEquals(List.of(), Main.frame());
        CLIENT.field_1690.field_1842 = false;

        CLIENT.method_1507(new HudEditorScreen(null));
        assertEquals("only the editor's own drawing", 7, Main.frame().size());
    }

    @Test
    public void pixelPositionBecomesFractionAndIsSaved() {
        // 427 is half the 854-pixel width and 960 lies past the 480-pixel height; one frame must
        // turn them into 0.5 and a clamped 1, and load shows the 0.5 was saved.
        ModConfig.hudX = 427;
        ModConfig.hudY = 960;
        Main.frame();
        assertEquals(1, ModConfig.hudY, 0);
        ModConfig.load();
        assertEquals(0.5f, ModConfig.hudX, 0);
    }

    @Test
    public void heldKeyAndMouseButtonPutPawsDownWhileInGame() throws Exception {
        xdotool("keydown a");
        List<String> lines = frameUntil(() -> InputHandler.leftPawPressed);
        xdotool("keyup a");
        assertTrue(lines.get(3).contains("paw_left_down"));

        xdotool("mousedown 1");
        lines = frameUntil(() -> InputHandler.rightPawPressed);
        xdotool("mouseup 1");
        // With the button held the mouse is tinted and drawn at 15,132, two pixels below the
        // resting 15,130.
        assertEquals("tint 1.0 0.7 0.7 1.0", lines.get(2));
        assertTrue(lines.get(3).contains("mouse.png at 15.0,132.0"));
        assertTrue(lines.get(6).contains("paw_right_down"));
        frameUntil(() -> !InputHandler.leftPawPressed && !InputHandler.rightPawPressed);

        CLIENT.field_1724 = null;
        InputHandler.leftPawPressed = true;
        Main.frame();
        CLIENT.field_1724 = new class_746();
        assertTrue("no player: the flags keep their values", InputHandler.leftPawPressed);
    }

    @Test
    public void pawStaysDownForStrikeSpeedAfterRelease() throws Exception {
        // renderCat is called without frames, so only the clock sets the pose: right after release
        // the paw is still down, and 150 ms later, past the 100 ms strike time, it is up.
        ModConfig.strikeSpeedMs = 100;
        HudRenderer renderer = new HudRenderer();
        InputHandler.leftPawPressed = true;
        renderer.renderCat(new class_332(), 0, 0, 1);
        InputHandler.leftPawPressed = false;
        for (String pose : new String[] {"paw_left_down", "paw_left_up"}) {
            class_332 context = new class_332();
            renderer.renderCat(context, 0, 0, 1);
            assertTrue(context.lines.get(3).contains(pose));
            Thread.sleep(150);
        }
    }

    @Test
    public void keyOOpensEditorPerQueuedPressAndEscapeReturnsToParent() throws Exception {
        // Both presses arrive in one poll before any tick, with no screen open, so the binding
        // counts two; that tick opens an editor for each, and the Escapes below show the first is
        // the second's parent.
        xdotool("key o o");
        Thread.sleep(200);
        Main.frame();
        class_437 second = CLIENT.field_1755;
        assertTrue(second instanceof HudEditorScreen);
        assertFalse("both presses handled in one tick", InputHandler.openEditorKey.method_1436());

        xdotool("key Escape");
        frameUntil(() -> CLIENT.field_1755 != second);
        assertTrue("the first editor is the parent", CLIENT.field_1755 instanceof HudEditorScreen);
        xdotool("key Escape");
        frameUntil(() -> CLIENT.field_1755 == null);
    }

    @Test
    public void editorDragGrabsOnlyTheCatClampsAndSaves() {
        HudEditorScreen editor = new HudEditorScreen(null);
        assertFalse("beside the cat", editor.method_25402(300, 300, 0));
        assertTrue(editor.method_25402(10, 10, 0));
        // Moving 100 pixels right takes 100 of the 598 free pixels (854 - 256); the next drag, far
        // past both edges, clamps hudX to 1 and hudY to 0.
        editor.method_25403(110, 60, 0, 100, 50);
        assertEquals(100f / (854 - 256), ModConfig.hudX, 1e-6f);
        editor.method_25403(2000, -500, 0, 1890, -560);
        assertEquals(0, ModConfig.hudY, 0);

        editor.method_25406(2000, -500, 0);
        ModConfig.hudX = 0.5f;
        ModConfig.load();
        assertEquals(1, ModConfig.hudX, 0);

        // At scale 2 the cat is 512 tall, so the free height is 480 - 512 = -32, and moving it up
        // 5 pixels gives -5 / -32 = 5/32.
        ModConfig.hudScale = 2;
        assertTrue(editor.method_25402(400, 10, 0));
        editor.method_25403(400, 5, 0, 0, -5);
        assertEquals("taller than the screen", 5f / (512 - 480), ModConfig.hudY, 1e-6f);
    }

    @Test
    public void editorScrollScalesWithinBoundsAndSaves() {
        HudEditorScreen editor = new HudEditorScreen(null);
        // One scroll step adds 0.1 and saves; the steps below keep the scale between 0.2 and 4.0,
        // as 0.15 and 4.05 are clamped.
        editor.method_25401(0, 0, 0, 1);
        ModConfig.load();
        assertEquals(1.1f, ModConfig.hudScale, 1e-6f);

        ModConfig.hudScale = 0.25f;
        editor.method_25401(0, 0, 0, -1);
        assertEquals(0.2f, ModConfig.hudScale, 0);
        ModConfig.hudScale = 3.95f;
        editor.method_25401(0, 0, 0, 1);
        assertEquals(4.0f, ModConfig.hudScale, 0);
    }

    @Test
    public void configKeptAcrossRestartsWithDefaultsForMissingOrUnreadableFile() throws Exception {
        ModConfig.strikeSpeedMs = 250;
        ModConfig.save();
        ModConfig.load();
        assertEquals(250, ModConfig.strikeSpeedMs);

        Path file = Path.of("config", "bongocathud.json");
        Files.delete(file);
        ModConfig.load();
        assertEquals(100, ModConfig.strikeSpeedMs);
        assertTrue("a missing file is written", Files.exists(file));

        // hudScale holds a string, so reading fails after hudX has taken 0.3, and both end at
        // their default of 1.
        Files.writeString(file, "{\"hudX\": 0.3, \"hudScale\": \"big\"}");
        ModConfig.load();
        assertEquals(1, ModConfig.hudX, 0);
        assertEquals(1, ModConfig.hudScale, 0);
    }
}
