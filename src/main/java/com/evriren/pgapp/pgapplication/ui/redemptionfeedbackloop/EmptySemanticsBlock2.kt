package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop
