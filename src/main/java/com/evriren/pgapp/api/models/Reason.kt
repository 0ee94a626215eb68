/*
 * Models one selectable reason with its event properties and answer; all but isEditable, charLimit
 * and isSelected must be passed in.
 */
package com.evriren.pgapp.api.models

data class Reason(var reasonKey: String,
                  var eventProperty: String,
                  var eventPropertyDetails: String,
                  var isEditable: Boolean = false,
                  var charLimit: Int = 0,
                  var isSelected: Boolean = false,
                  var reasonAnswer: String
)
