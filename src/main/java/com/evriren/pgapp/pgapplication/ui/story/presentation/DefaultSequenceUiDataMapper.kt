/*
 * Builds one SequenceUiData from a SequenceDetail. Text fields pass through coalesceNullable, the
 * screen time in seconds becomes a millisecond duration, and the media type and asset go to
 * StoryMedia.Factory to choose the sequence mode. The mapper holds no state, so one instance can
 * map every sequence of a story.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import com.evriren.pgapp.api.responses.SequenceDetail
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaType
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Default implementation of [SequenceDetailMapper] that helps map the [SequenceDetail]
 * values to
 * [SequenceUiData] objects.
 */
internal class DefaultSequenceUiDataMapper @Inject constructor() : SequenceDetailMapper {
  override fun mapToStory(
    sequenceDetail: SequenceDetail
  ): SequenceUiData {
    val callToAction = sequenceDetail.cta.coalesceNullable()
    val ctaBackgroundColor = sequenceDetail.ctaBackgroundColor.coalesceNullable()

    // screenTime is read as seconds and turned into milliseconds, so a value of 5 gives a duration
    // of 5000.
    val sequenceUiData = SequenceUiData(
        cta = callToAction,

        metadata = SequenceUiData.Metadata(
            sequenceDetail.deeplink.coalesceNullable(),
            TimeUnit.SECONDS.toMillis(sequenceDetail.screenTime.intOrZero().toLong())
        ),

        sequenceMode = StoryMedia.Factory.create(
            InAppMediaType.fromValue(sequenceDetail.mediaType.coalesceNullable()),
            sequenceDetail.asset.coalesceNullable()
        ),

        showCTA = sequenceDetail.canShowCta,
        ctaColorCode = ctaBackgroundColor
    )

    return sequenceUiData
  }
}
