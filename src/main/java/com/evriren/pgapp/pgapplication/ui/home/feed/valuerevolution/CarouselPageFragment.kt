/*
 * Shows one onboarding carousel page, made of a heading, an image loaded from a URL and a
 * description. newInstance passes all three in through the arguments bundle.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evriren.pgapp.pgapplication.databinding.FragmentOnBoardingPopupCarouselBinding
import com.evriren.pgapp.pgapplication.utilities.ViewUtils

class CarouselPageFragment : Fragment() {

  private var imageUrl: String? = null
  private var title: String?= null
  private var description: String?= null
  private var binding: FragmentOnBoardingPopupCarouselBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The values are read from arguments in onCreate, so they come back from the saved arguments
    // when the fragment is re-created.
    arguments?.let {
      imageUrl = it.getString(ARG_IMAGE_URL)
      title = it.getString(ARG_TITLE)
      description = it.getString(ARG_DESCRIPTION)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentOnBoardingPopupCarouselBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The binding is dropped here so the fragment holds no views after they are destroyed.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.apply {
      headingText.text = title
      ViewUtils.loadImageDefault(imageUrl, itemImage)
      descriptionText.text = description
    }
  }

  companion object {
    private const val ARG_IMAGE_URL = "ARG_IMAGE_URL"
    private const val ARG_TITLE = "ARG_TITLE"
    private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"

    /**
     * All three values are non-null here; OnBoardingPopupFragment passes empty strings for missing
     * fields.
     */
    fun newInstance(imageUrl: String, title : String,description : String): CarouselPageFragment {
      return  CarouselPageFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_IMAGE_URL, imageUrl)
          putString(ARG_TITLE, title)
          putString(ARG_DESCRIPTION, description)
        }
      }
    }
  }
}
