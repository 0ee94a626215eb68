/*
 * Describes the home-feed slot plan: container view ids indexed by position, plus per-variant maps
 * from position to a card item or to the fragment shown there. Positions run 1 to 6, matching the
 * usable indexes of getContainerIds(). The default layout fills all six positions. Variants B, C
 * and D list five card positions, while the fragment maps for B and C still fill six, using plain
 * Fragment objects for the trailing slots. Every map getter builds a new HashMap per call, while
 * cardNames and containerIds are shared fields.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

import androidx.fragment.app.Fragment;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHugsFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveControlGroupFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingTopicTilesFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3GreetingsFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.RelatedArticlesFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingResult;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.DueBabyNbaFragment;
import com.pg.clubpampers.android.pl.R;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class HomeFeedContainers {
   // Index 0 is a placeholder; container positions start at 1.
   private final int[] containerIds = new int[]{0, R.id.homeFeedFirstContainer, R.id.homeFeedSecondContainer, R.id.homeFeedThirdContainer, R.id.homeFeedFourthContainer, R.id.homeFeedFifthContainer, R.id.homeFeedSixthContainer};
   /**
    * Names three cards by their singleton instances; no other card is given a name here.
    */
   private final HashMap cardNames = MapsKt.hashMapOf(TuplesKt.to(MilestoneCard.INSTANCE, "milestone_card"), TuplesKt.to(RecommendationCard.INSTANCE, "recommendation_cards"), TuplesKt.to(DiscoverMoreCard.INSTANCE, "discover_more_cards"));

   @Inject
   public HomeFeedContainers() {
   }

   /**
    * Returns the field itself, not a copy, so writing into the array changes the ids that every
    * later caller sees.
    */
   public final int[] getContainerIds() {
      return this.containerIds;
   }

   /**
    * Default order. For example, position 3 maps to MilestoneCard, whose slot id is
    * containerIds[3], R.id.homeFeedThirdContainer. Keys are boxed Integer values, so a lookup with
    * a Long such as 3L finds nothing.
    */
   public final HashMap getCardLayouts() {
      HashMap map = new HashMap();
      map.put(1, GreetingCard.INSTANCE);
      map.put(2, HomeFeedItem.GreetingSection.INSTANCE);
      map.put(3, MilestoneCard.INSTANCE);
      map.put(4, RecommendationCard.INSTANCE);
      map.put(5, DiscoverMoreCard.INSTANCE);
      map.put(6, ProgressCard.INSTANCE);
      return map;
   }

   public final HashMap getCardNames() {
      return this.cardNames;
   }

   /**
    * Calls every fragment factory again on each invocation rather than reusing earlier results;
    * position 4 gets a RelatedArticlesFragment built with ParentingResult.Dismissed.
    */
   public final HashMap getFragmentsByPosition() {
      HashMap map = new HashMap();
      map.put(1, DueBabyNbaFragment.Companion.newInstance());
      map.put(2, ParentingV3GreetingsFragment.ParentingV3GreetingsFactory.create());
      map.put(3, ParentingHugsFragment.Companion.newInstance());
      map.put(4, RelatedArticlesFragment.Companion.newInstance(ParentingResult.Dismissed.INSTANCE));
      map.put(5, ParentingTopicTilesFragment.Companion.newInstance());
      map.put(6, ParentingDailyHighFiveControlGroupFragment.Companion.newInstance());
      return map;
   }

   public final HashMap getLayoutsVariantB() {
      HashMap map = new HashMap();
      map.put(1, HomeFeedItem.GreetingSection.INSTANCE);
      map.put(2, RecommendationCard.INSTANCE);
      map.put(3, MilestoneCard.INSTANCE);
      map.put(4, ProgressCard.INSTANCE);
      map.put(5, DiscoverMoreCard.INSTANCE);
      return map;
   }

   public final HashMap getFragmentsVariantB() {
      HashMap map = new HashMap();
      map.put(1, ParentingV3GreetingsFragment.ParentingV3GreetingsFactory.create());
      map.put(2, RelatedArticlesFragment.Companion.newInstance(ParentingResult.Dismissed.INSTANCE));
      map.put(3, ParentingHugsFragment.Companion.newInstance());
      map.put(4, ParentingDailyHighFiveControlGroupFragment.Companion.newInstance());
      map.put(5, ParentingTopicTilesFragment.Companion.newInstance());
      // Position 6 gets an empty Fragment, so slots 1 to 6 all have a fragment even though
      // getLayoutsVariantB stops at 5.
      map.put(6, new Fragment());
      return map;
   }

   public final HashMap getLayoutsVariantC() {
      HashMap map = new HashMap();
      map.put(1, HomeFeedItem.GreetingSection.INSTANCE);
      map.put(2, MilestoneCard.INSTANCE);
      map.put(3, RecommendationCard.INSTANCE);
      map.put(4, DiscoverMoreCard.INSTANCE);
      map.put(5, TipsCard.INSTANCE);
      return map;
   }

   public final HashMap getFragmentsVariantC() {
      HashMap map = new HashMap();
      map.put(1, ParentingV3GreetingsFragment.ParentingV3GreetingsFactory.create());
      map.put(2, ParentingHugsFragment.Companion.newInstance());
      map.put(3, RelatedArticlesFragment.Companion.newInstance(ParentingResult.Dismissed.INSTANCE));
      map.put(4, ParentingTopicTilesFragment.Companion.newInstance());
      // Positions 5 and 6 get empty Fragment objects, while getLayoutsVariantC puts TipsCard at 5.
      map.put(5, new Fragment());
      map.put(6, new Fragment());
      return map;
   }

   /**
    * Variant D moves the progress card up to position 2, ahead of the milestone and recommendation
    * cards.
    */
   public final HashMap getLayoutsVariantD() {
      HashMap map = new HashMap();
      map.put(1, HomeFeedItem.GreetingSection.INSTANCE);
      map.put(2, ProgressCard.INSTANCE);
      map.put(3, MilestoneCard.INSTANCE);
      map.put(4, RecommendationCard.INSTANCE);
      map.put(5, DiscoverMoreCard.INSTANCE);
      return map;
   }
}
