/*
 * An empty AppCompatActivity subclass; it adds no behaviour to its base.
 */
package com.zenvafen.videoconverter.folder.single.android

import androidx.appcompat.app.AppCompatActivity

class FolderSingleActivityKt : AppCompatActivity() {


}
