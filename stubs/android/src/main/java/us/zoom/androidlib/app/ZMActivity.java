// Stand-in for the Zoom SDK's Android library (us.zoom.androidlib), which is not available here: only the members the app calls.
package us.zoom.androidlib.app;

import androidx.appcompat.app.AppCompatActivity;

public class ZMActivity extends AppCompatActivity {
}
