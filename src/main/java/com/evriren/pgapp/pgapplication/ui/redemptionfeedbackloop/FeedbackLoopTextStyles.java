/*
 * Supplies Compose TextStyle values through one shared instance. Each method loads a font from an
 * asset path and a color resource through the caller's Composer, turns dimension resources into
 * size and line height with TextUnitKt.e, and builds a new TextStyle on every call. The methods
 * keep no state between calls and do not depend on each other, so they can be called in any order,
 * but each needs the Composer and changed flags of the composable that calls it. Every method
 * brackets its body with composer.S and composer.M, and runs its trace calls only while
 * ComposerKt.H() returns true.
 */
package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.evriren.pgapp.pgapplication.ui.composeutils.font.FontUtilsKt;
import com.pg.clubpampers.android.pl.R;

/**
 * The constructor is private, so instance is the only object and callers reach every style through
 * it.
 */
public final class FeedbackLoopTextStyles {
    public static final FeedbackLoopTextStyles instance = new FeedbackLoopTextStyles();

    private FeedbackLoopTextStyles(){}

    /**
     * Reads extra_large_text_size with line_height_32_sp, the only style using that line height,
     * in dusk_blue with alignment from TextAlign.b.a(); the parameter i plays the role $changed
     * plays elsewhere and goes only to traceEventStart.
     */
    public final TextStyle getQuestionTextStyle(Composer composer, int i) {
        // S and traceEventStart take the same key, and each method has its own; a copied method
        // keeps its source's key unless both places are changed.
        composer.S(-809415916);
        // When H() returns false neither this trace start nor the P() call below runs, while S and
        // M still do.
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-809415916, i, -1, "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackLoopTextStyles.getQuestionTextStyle (FeedbackLoopTextStyles.kt:21)");
        }
        FontFamily font = FontUtilsKt.getFont("fonts/HarmoniaSansPro-SemiBd.otf", composer, 6);
        long fontSize = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.extra_large_text_size, composer, 6));
        long lineHeight = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.line_height_32_sp, composer, 6));
        int textAlign = TextAlign.b.a();
        // Positional call: color first, fontSize second, font sixth, textAlign sixteenth and
        // lineHeight eighteenth; the int 16613340 is shared by the seven styles that pass a line
        // height, and buttonTitle passes a different one.
        TextStyle textStyle = new TextStyle(ColorResources_androidKt.colorResource(R.color.dusk_blue, composer, 6), fontSize, null, null, null, font, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, 16613340, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        // M is the last call before return, closing the bracket opened by S at entry, so any new
        // exit placed earlier would skip it.
        composer.M();
        return textStyle;
    }

    /**
     * Same font asset, larger_text_size and a() alignment as buttonTitle, but colored cyan and
     * given line_height_24_sp.
     */
    public final TextStyle buttonHaveNotUsed(Composer composer, int $changed) {
        composer.S(98511394);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(98511394, $changed, -1, "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackLoopTextStyles.buttonHaveNotUsed (FeedbackLoopTextStyles.kt:31)");
        }
        FontFamily font = FontUtilsKt.getFont("fonts/harmoniabold.otf", composer, 6);
        long fontSize = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.larger_text_size, composer, 6));
        int textAlign = TextAlign.b.a();
        long color = ColorResources_androidKt.colorResource(R.color.cyan, composer, 6);
        long lineHeight = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.line_height_24_sp, composer, 6));
        TextStyle textStyle = new TextStyle(color, fontSize, null, null, null, font, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, 16613340, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.M();
        return textStyle;
    }

    /**
     * Regular font asset with medium_font_size and line_height_24_sp in dusk_blue, aligned by a().
     */
    public final TextStyle optionText(Composer composer, int $changed) {
        composer.S(-1274585574);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-1274585574, $changed, -1, "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackLoopTextStyles.optionText (FeedbackLoopTextStyles.kt:50)");
        }
        FontFamily font = FontUtilsKt.getFont("fonts/HarmoniaSansPro-Regular.otf", composer, 6);
        long fontSize = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.medium_font_size, composer, 6));
        long lineHeight = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.line_height_24_sp, composer, 6));
        int textAlign = TextAlign.b.a();
        TextStyle textStyle = new TextStyle(ColorResources_androidKt.colorResource(R.color.dusk_blue, composer, 6), fontSize, null, null, null, font, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, 16613340, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.M();
        return textStyle;
    }

    /**
     * Differs from getQuestionTextStyle only in its dimens: small_extra_large_text_size with
     * line_height_24_sp instead of extra_large_text_size with line_height_32_sp.
     */
    public final TextStyle retailerListTitle(Composer composer, int $changed) {
        composer.S(1443345262);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(1443345262, $changed, -1, "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackLoopTextStyles.retailerListTitle (FeedbackLoopTextStyles.kt:40)");
        }
        FontFamily font = FontUtilsKt.getFont("fonts/HarmoniaSansPro-SemiBd.otf", composer, 6);
        long fontSize = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.small_extra_large_text_size, composer, 6));
        long lineHeight = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.line_height_24_sp, composer, 6));
        int textAlign = TextAlign.b.a();
        TextStyle textStyle = new TextStyle(ColorResources_androidKt.colorResource(R.color.dusk_blue, composer, 6), fontSize, null, null, null, font, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, 16613340, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.M();
        return textStyle;
    }

    /**
     * The only style reading errorColor; it shares font, normal_medium_text_size and
     * line_height_20_sp with charactersLimit.
     */
    public final TextStyle errorText(Composer composer, int $changed) {
        composer.S(2009284547);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(2009284547, $changed, -1, "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackLoopTextStyles.errorText (FeedbackLoopTextStyles.kt:60)");
        }
        FontFamily font = FontUtilsKt.getFont("fonts/HarmoniaSansPro-SemiBd.otf", composer, 6);
        long fontSize = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.normal_medium_text_size, composer, 6));
        long lineHeight = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.line_height_20_sp, composer, 6));
        int textAlign = TextAlign.b.a();
        TextStyle textStyle = new TextStyle(ColorResources_androidKt.colorResource(R.color.errorColor, composer, 6), fontSize, null, null, null, font, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, 16613340, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.M();
        return textStyle;
    }

    /**
     * Worked comparison: same font, size and line height as errorText, but color dusk_blue and
     * alignment from TextAlign.b.f() instead of a(), so the two calls differ in exactly two
     * arguments.
     */
    public final TextStyle charactersLimit(Composer composer, int $changed) {
        composer.S(627802279);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(627802279, $changed, -1, "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackLoopTextStyles.charactersLimit (FeedbackLoopTextStyles.kt:79)");
        }
        FontFamily font = FontUtilsKt.getFont("fonts/HarmoniaSansPro-SemiBd.otf", composer, 6);
        long fontSize = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.normal_medium_text_size, composer, 6));
        long lineHeight = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.line_height_20_sp, composer, 6));
        int textAlign = TextAlign.b.f();
        TextStyle textStyle = new TextStyle(ColorResources_androidKt.colorResource(R.color.dusk_blue, composer, 6), fontSize, null, null, null, font, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, 16613340, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.M();
        return textStyle;
    }

    /**
     * Regular font asset with the same size and line-height dimens as errorText, colored white and
     * aligned by f() like charactersLimit.
     */
    public final TextStyle thankYouText(Composer composer, int $changed) {
        composer.S(-176060102);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-176060102, $changed, -1, "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackLoopTextStyles.thankYouText (FeedbackLoopTextStyles.kt:89)");
        }
        FontFamily font = FontUtilsKt.getFont("fonts/HarmoniaSansPro-Regular.otf", composer, 6);
        long fontSize = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.normal_medium_text_size, composer, 6));
        long lineHeight = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.line_height_20_sp, composer, 6));
        int textAlign = TextAlign.b.f();
        TextStyle textStyle = new TextStyle(ColorResources_androidKt.colorResource(R.color.white, composer, 6), fontSize, null, null, null, font, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, 16613340, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.M();
        return textStyle;
    }

    /**
     * The only style with no line-height resource: it reads no line_height dimen at all.
     */
    public final TextStyle buttonTitle(Composer composer, int $changed) {
        composer.S(176492658);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(176492658, $changed, -1, "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackLoopTextStyles.buttonTitle (FeedbackLoopTextStyles.kt:70)");
        }
        FontFamily font = FontUtilsKt.getFont("fonts/harmoniabold.otf", composer, 6);
        long fontSize = TextUnitKt.e(PrimitiveResources_androidKt.a(R.dimen.larger_text_size, composer, 6));
        int textAlign = TextAlign.b.a();
        // Compared with buttonHaveNotUsed, this call swaps cyan for white and lineHeight for 0L,
        // and passes 16744412 where the others pass 16613340.
        TextStyle textStyle = new TextStyle(ColorResources_androidKt.colorResource(R.color.white, composer, 6), fontSize, null, null, null, font, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, 0L, null, null, null, 0, 0, null, 16744412, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.M();
        return textStyle;
    }
}
