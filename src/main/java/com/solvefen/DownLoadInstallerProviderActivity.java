/*
 * Subclasses FileProvider without adding any behaviour of its own.
 */
package com.solvefen;

import androidx.core.content.FileProvider;

public class DownLoadInstallerProviderActivity extends FileProvider {

}
