/*
 * Deletes a file or a whole directory tree by path and logs each outcome under the tag "TAG".
 * delete only dispatches: files go to deleteFile, and directories go to deleteDirectory, which
 * walks its children depth-first through the same two methods before removing itself. A false
 * result can leave a directory partly emptied, because the walk stops at the first failure.
 */
package com.zalrobex.junlebao.util;

import android.util.Log;

import java.io.File;

public class FileDeleteUtils {

	/**
	 * 根据路径删除指定的目录或文件
	 * @param filePath  要删除的目录或文件
	 * @return 删除成功返回 true，否则返回 false。
	 */
	@SuppressWarnings("unused")
	public static boolean delete(String filePath) {
		// 删除成功，则返回true；如果删除失败，也返回false。
		boolean flag = false;
		File file = new File(filePath);
		// 判断目录或文件是否存在
		if (!file.exists()) {  // 不存在返回 false
			Log.e("TAG","DeleteFileUtils delete()删除文件失败:" + filePath + "不存在！");
			return flag;
		} else {
			// 判断是否为文件
			if (file.isFile()) {  // 为文件时调用删除文件方法
				return deleteFile(filePath);
			} else {  // 为目录时调用删除目录方法
				return deleteDirectory(filePath);
			}
		}
	}

	/**
	 * 删除单个文件
	 * @param   filePath    被删除文件的文件名
	 * @return 单个文件删除成功返回true，否则返回false
	 */
	public static boolean deleteFile(String filePath) {
		File file = new File(filePath);
		// 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
		if (file.exists() && file.isFile()) {
			if (file.delete()) {
				Log.e("TAG","DeleteFileUtils deleteFile()删除单个文件" + filePath + "成功！");
				return true;
			} else {
				Log.e("TAG","DeleteFileUtils deleteFile()删除单个文件" + filePath + "失败！");
				return false;
			}
		} else {
			Log.e("TAG","DeleteFileUtils deleteFile()删除单个文件失败：" + filePath + "不存在！");
			return false;
		}
	}

	/**
	 * 删除目录及目录下的文件
	 * @param   filePath    被删除目录的文件路径
	 * @return 目录删除成功返回true，否则返回false
	 */
	public static boolean deleteDirectory(String filePath) {
		// 如果filePath不以文件分隔符结尾，自动添加文件分隔符
		if (!filePath.endsWith(File.separator)) {
			filePath = filePath + File.separator;
		}
		File dirFile = new File(filePath);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			Log.e("TAG","DeleteFileUtils deleteDirectory()删除目录失败：" + filePath + "不存在！");
			return false;
		}
		boolean flag = true;
		// 删除文件夹中的所有文件包括子目录
		File[] files = dirFile.listFiles();
		// Children must go first, because File.delete removes a directory only when it is empty.
		for (int i = 0; i < files.length; i++) {
			// 删除子文件
			if (files[i].isFile()) {
				flag = deleteFile(files[i].getAbsolutePath());
				// Stops at the first child that cannot be deleted; children removed before it stay
				// removed, and later ones are not tried.
				if (!flag) break;
			} // 删除子目录
			else if (files[i].isDirectory()) {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag) break;
			}
		}
		// Any failure below this directory returns false without touching the directory itself.
		if (!flag) {
			Log.e("TAG","DeleteFileUtils deleteDirectory()删除目录失败！");
			return false;
		}
		// 删除当前目录
		if (dirFile.delete()) {
			Log.e("TAG","DeleteFileUtils deleteDirectory()删除目录" + filePath + "成功！");
			return true;
		} else {
			return false;
		}
	}
}
