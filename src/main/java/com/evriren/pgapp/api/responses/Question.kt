/*
 * Question record; every field defaults to an empty string, allowing no-argument construction.
 */
package com.evriren.pgapp.api.responses

data class Question(
  val age: String = "",
  val contentType: String = "",
  val deeplinkUrl: String = "",
  val id: String = "",
  val image: String = "",
  val question: String = "",
  val topic: String = "",
)
