/*
 * Starts the app's launcher activity under Robolectric with native graphics and waits for it to
 * settle. It then prints the view tree and any showing dialog windows, and saves a PNG of the
 * screen. launch reads the launcher class from the manifest and runs the StartSupport preparation
 * steps before building the activity. It pumps the main looper for the settle time, then hands the
 * decor view and the collected dialog decors to printTree and writeScreenshot. Two system
 * properties set the settle seconds and the screenshot path.
 */
package com.talrovex.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Started by {@link AppLauncher} (not a surefire test: the name does not end in Test). Builds the manifest's
 * launcher activity inside BaseApplication, lets it settle, prints the view tree of what shows and draws the
 * screen (with any dialogs on top) into a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLaunchRun {
    /**
     * System property naming the output file; the default is target/screenshot.png.
     */
    static final String SCREENSHOT_PROPERTY = "launcher.screenshot";
    /**
     * System property giving the settle time in whole seconds; the default is 5.
     */
    static final String SETTLE_PROPERTY = "launcher.settle";
    /**
     * Namespace of the android:name attributes; the parser is namespace aware, so names are read
     * with getAttributeNS.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    @Test
    public void launch() throws Exception {
        Class<? extends Activity> launcher = launcherActivity(new File("src/main/AndroidManifest.xml"));
        System.out.println("launching " + launcher.getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // These preparations run in this order before the activity is built; setup() then takes
        // the activity through create, start and resume.
        StartSupport.loadJniClasses();
        StartSupport.awaitStartTasks();
        StartSupport.connectAudioService();
        StartSupport.installDecoders();
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        // let it settle: the network answers arrive on their own threads, the looper runs what they post
        long settleMs = Long.parseLong(System.getProperty(SETTLE_PROPERTY, "5")) * 1000;
        // Each round advances the looper clock by 100ms and sleeps 100ms of real time, so work
        // posted from other threads gets run; the default 5s makes 50 rounds.
        for (long waited = 0; waited < settleMs; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // A final idle runs anything still due at the current clock time.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        System.out.println("---- view tree of " + activity.getClass().getSimpleName());
        printTree(decor, "");
        // Dialogs live in their own windows, outside the activity decor, so they are found through
        // the fragments.
        List<View> dialogs = dialogDecors(activity);
        for (View dialog : dialogs) {
            System.out.println("---- dialog window");
            printTree(dialog, "");
        }

        File png = new File(System.getProperty(SCREENSHOT_PROPERTY, "target/screenshot.png"));
        writeScreenshot(decor, dialogs, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** The activity of the manifest whose intent filter has action MAIN and category LAUNCHER. */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> launcherActivity(File manifest) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element root = factory.newDocumentBuilder().parse(manifest).getDocumentElement();
        // When the manifest has no package attribute, getAttribute returns an empty string and the
        // application's package name is used.
        String pkg = root.getAttribute("package");
        if (pkg.isEmpty()) {
            pkg = RuntimeEnvironment.getApplication().getPackageName();
        }
        NodeList activities = root.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            // The first activity element with both a MAIN action and a LAUNCHER category anywhere
            // beneath it is chosen, even when the two sit in different intent filters.
            if (hasChild(activity, "action", Intent.ACTION_MAIN) && hasChild(activity, "category", Intent.CATEGORY_LAUNCHER)) {
                String name = activity.getAttributeNS(ANDROID_NS, "name");
                // A name such as .Main becomes pkg.Main, a dotted name is kept as it is, and a
                // bare Main also becomes pkg.Main.
                String className = name.startsWith(".") ? pkg + name : name.contains(".") ? name : pkg + "." + name;
                return (Class<? extends Activity>) Class.forName(className);
            }
        }
        throw new IllegalStateException("no launcher activity in " + manifest);
    }

    private static boolean hasChild(Element activity, String tag, String name) {
        NodeList nodes = activity.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            if (name.equals(((Element) nodes.item(i)).getAttributeNS(ANDROID_NS, "name"))) {
                return true;
            }
        }
        return false;
    }

    /** Decor views of the dialogs the activity's fragments show (e.g. the privacy summary). */
    private static List<View> dialogDecors(Activity activity) {
        List<View> decors = new ArrayList<>();
        // Only a FragmentActivity has a support fragment manager to search; any other activity
        // yields an empty list.
        if (activity instanceof FragmentActivity) {
            collectDialogs(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), decors);
        }
        return decors;
    }

    private static void collectDialogs(List<Fragment> fragments, List<View> decors) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                // Only dialogs that are showing count; a fragment whose dialog is null or hidden
                // is skipped, but its child fragments are still searched.
                if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                    decors.add(dialogFragment.getDialog().getWindow().getDecorView());
                }
            }
            // Child fragment managers are read only for added fragments, and the search recurses
            // to any depth.
            if (fragment.isAdded()) {
                collectDialogs(fragment.getChildFragmentManager().getFragments(), decors);
            }
        }
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry name print as the raw number.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Bounds are printed as left,top and width x height relative to the parent, for example
        // [0,48 720x1232].
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        // Text is printed with newlines turned into spaces; anything longer than 60 characters is
        // cut to 60 plus an ellipsis.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            line.append(" \"").append(text.length() > 60 ? text.substring(0, 60) + "…" : text).append('"');
        }
        System.out.println(line);
        // Children of a GONE group are not printed, while those of an INVISIBLE group are.
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void writeScreenshot(View decor, List<View> dialogs, File png) throws Exception {
        // createBitmap rejects a zero width or height, so the size is asserted first.
        assertTrue("the activity window has no size", decor.getWidth() > 0 && decor.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Each dialog adds its own dim layer, so with two dialogs the screen behind the second is
        // dimmed twice.
        for (View dialog : dialogs) {
            // Dialogs that were never laid out (width 0) are skipped.
            if (dialog.getWidth() == 0) {
                continue;
            }
            canvas.drawColor(Color.argb(0x99, 0, 0, 0)); // the dim behind a dialog
            int save = canvas.save();
            // Each dialog is centred; for example, a 600px-wide dialog on a 720px screen shifts
            // 60px right, and save/restore keeps that shift from carrying over to the next dialog.
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restoreToCount(save);
        }
        // The absolute file guarantees a parent even for a bare file name, and any missing
        // directories are created.
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
