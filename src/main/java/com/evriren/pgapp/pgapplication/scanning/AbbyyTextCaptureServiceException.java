/*
 * Checked exception with no state beyond its serialization identifier.
 */
package com.evriren.pgapp.pgapplication.scanning;

public class AbbyyTextCaptureServiceException extends  Exception{

    private static final long serialVersionUID = 1634L;

}
