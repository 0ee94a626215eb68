/*
 * Produces the title, description and call-to-action text styles of a celebration screen for
 * composable code. Each getter takes the caller's composer and $changed and loads the font at
 * fonts/HarmoniaSansPro-Regular.otf through FontUtilsKt.getFont. It then takes a size and a line
 * height from R.dimen entries and a color from an R.color entry, and packs them with an alignment
 * into a new f0. The getters share no state, so a style is rebuilt on every call; only the weight,
 * the two dimension entries and the color differ between them.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers;

import androidx.compose.runtime.l;
import androidx.compose.runtime.o;
import androidx.compose.ui.res.b;
import androidx.compose.ui.res.f;
import androidx.compose.ui.text.style.j;
import androidx.compose.ui.unit.w;

import com.evriren.pgapp.pgapplication.ui.composeutils.font.FontUtilsKt;
import com.pg.clubpampers.android.pl.R;

public final class CelebrationScreenTextStyles {
    /**
     * Sole instance; the private constructor blocks any other.
     */
    public static final CelebrationScreenTextStyles INSTANCE = new CelebrationScreenTextStyles();

    private CelebrationScreenTextStyles() {
    }

    /**
     * Title style: dusk_blue, size from extra_large_space, line height from line_height_40_sp and
     * weight from c0.b.b().
     */
    public final androidx.compose.ui.text.f0 getCelebrationTitleTextStyle(l composer, int $changed) {
        // The integer given to composer.S here is the same one passed to o.Q below, and composer.M
        // runs just before the return, so the whole body sits between those two calls.
        composer.S(253038233);
        if (o.H()) {
            o.Q(253038233, $changed, -1, "com.evriren.pgapp.pgapplication.crossplatform.mbs.CelebrationScreenTextStyles.getCelebrationTitleTextStyle (CelebrationScreenTextStyles.kt:20)");
        }

        androidx.compose.ui.text.font.o fontFamily = FontUtilsKt.getFont("fonts/HarmoniaSansPro-Regular.otf", composer, 6);
        androidx.compose.ui.text.font.c0 fontWeight = androidx.compose.ui.text.font.c0.b.b();
        long fontSize = w.e(f.a(R.dimen.extra_large_space, composer, 6));
        long lineHeight = w.e(f.a(R.dimen.line_height_40_sp, composer, 6));
        int textAlign = j.b.a();
        long color = b.a(R.color.dusk_blue, composer, 6);

        // Only color, fontSize, fontWeight, fontFamily, textAlign and lineHeight come from the
        // values above; every other argument is a null or zero literal, identical in all three
        // getters.
        androidx.compose.ui.text.f0 textStyle = new androidx.compose.ui.text.f0(color, fontSize, fontWeight, null, null, fontFamily, null,
                0L, null, null, null,
                0L, null, null, null,
                textAlign, 0, lineHeight, null, null,
                null, 0, 0, null, 16613336, null);

        if (o.H()) {
            o.P();
        }

        composer.M();
        return textStyle;
    }

    /**
     * Description style: same font, alignment and dusk_blue color as the title, but weight from
     * c0.b.e(), size from medium_plus_large_text_size and line height from line_height_24_sp.
     */
    public final androidx.compose.ui.text.f0 getCelebrationDescriptionTextStyle(l composer, int $changed) {
        composer.S(1534670781);
        if (o.H()) {
            o.Q(1534670781, $changed, -1, "com.evriren.pgapp.pgapplication.crossplatform.mbs.CelebrationScreenTextStyles.getCelebrationDescriptionTextStyle (CelebrationScreenTextStyles.kt:31)");
        }

        androidx.compose.ui.text.font.o fontFamily = FontUtilsKt.getFont("fonts/HarmoniaSansPro-Regular.otf", composer, 6);
        androidx.compose.ui.text.font.c0 fontWeight = androidx.compose.ui.text.font.c0.b.e();
        long fontSize = w.e(f.a(R.dimen.medium_plus_large_text_size, composer, 6));
        long lineHeight = w.e(f.a(R.dimen.line_height_24_sp, composer, 6));
        int textAlign = j.b.a();
        long color = b.a(R.color.dusk_blue, composer, 6);

        androidx.compose.ui.text.f0 textStyle = new androidx.compose.ui.text.f0(color, fontSize, fontWeight, null, null, fontFamily, null,
                0L, null, null, null,
                0L, null, null, null,
                textAlign, 0, lineHeight, null, null,
                null, 0, 0, null, 16613336, null);

        if (o.H()) {
            o.P();
        }

        composer.M();
        return textStyle;
    }

    /**
     * Call-to-action style: white text, weight from c0.b.a(), size from larger_text_size and line
     * height from line_height_19_sp; font and alignment match the other two.
     */
    public final androidx.compose.ui.text.f0 getCtaTextStyle(l composer, int $changed) {
        composer.S(-153527093);
        if (o.H()) {
            o.Q(-153527093, $changed, -1, "com.evriren.pgapp.pgapplication.crossplatform.mbs.CelebrationScreenTextStyles.getCtaTextStyle (CelebrationScreenTextStyles.kt:41)");
        }

        androidx.compose.ui.text.font.o fontFamily = FontUtilsKt.getFont("fonts/HarmoniaSansPro-Regular.otf", composer, 6);
        androidx.compose.ui.text.font.c0 fontWeight = androidx.compose.ui.text.font.c0.b.a();
        long fontSize = w.e(f.a(R.dimen.larger_text_size, composer, 6));
        long lineHeight = w.e(f.a(R.dimen.line_height_19_sp, composer, 6));
        int textAlign = j.b.a();
        long color = b.a(R.color.white, composer, 6);

        androidx.compose.ui.text.f0 textStyle = new androidx.compose.ui.text.f0(color, fontSize, fontWeight, null, null, fontFamily, null,
                0L, null, null, null,
                0L, null, null, null,
                textAlign, 0, lineHeight, null, null,
                null, 0, 0, null, 16613336, null);

        if (o.H()) {
            o.P();
        }

        composer.M();
        return textStyle;
    }
}
