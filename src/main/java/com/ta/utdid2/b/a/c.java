/*
 * Keeps one set of key-value preferences in two copies, the app's SharedPreferences and a store
 * opened through d on a folder under external storage, and keeps them in step. The constructor
 * opens both, compares their timestamps and copies every entry of one into the other, then may
 * stamp both with "t2". putString and remove stage changes on editors for both copies. commit
 * writes them out and, outside secondary mode, records the time under "t". getString reads the
 * internal copy before falling back to the external one.
 */
package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.g;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public class c {
	public SharedPreferences internalPrefs = null;
	public b externalPrefs = null;

	/**
	 * Created by prepareEditors on the first put or remove and reused afterwards, so staged
	 * changes accumulate until commit.
	 */
	public SharedPreferences.Editor internalEditor = null;
	/**
	 * Only created while external storage is writable; commit also creates it when it opens the
	 * external store late.
	 */
	public b.a_2 externalEditor = null;

	public String prefsName = "";
	public String subDir = "";
	public Context mContext = null;
	public d externalStorage = null;
	/**
	 * Set in the constructor: "mounted" means readable and writable, "mounted_ro" means readable
	 * only, and any other state means neither.
	 */
	public boolean externalReadable = false;
	public boolean externalWritable = false;
	public boolean ignoreCase = false;
	/**
	 * Selects "t2" instead of "t" for reconciling the copies, and stops commit from writing "t".
	 */
	public boolean useSecondaryTs = false;

	public c(Context context, String subDir, String name, boolean ignoreCase, boolean useSecondaryTs) {
		this.mContext = null;
		this.externalStorage = null;
		this.useSecondaryTs = false;
		this.ignoreCase = ignoreCase;
		this.useSecondaryTs = useSecondaryTs;
		this.prefsName = name;
		this.subDir = subDir;
		this.mContext = context;

		long iTs = 0L;
		if (this.mContext != null) {
			this.internalPrefs = this.mContext.getSharedPreferences(name, 0);
			iTs = this.internalPrefs.getLong("t", 0L);
		}

		long eTs = 0L;
		String state = null;

		try {
			state = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (g.a(state)) {
			this.externalWritable = false;
			this.externalReadable = false;
		} else if (state.equals("mounted")) {
			this.externalWritable = true;
			this.externalReadable = true;
		} else if (state.equals("mounted_ro")) {
			this.externalWritable = false;
			this.externalReadable = true;
		} else {
			this.externalWritable = false;
			this.externalReadable = false;
		}

		// Copy the newer of the internal and external stores over the other one
		if ((this.externalReadable || this.externalWritable) && this.mContext != null && !g.a(subDir)) {
			// Opened only when storage is readable or writable, a context exists and g.a(subDir)
			// is false; otherwise externalPrefs stays null until commit opens it.
			this.externalStorage = this.openStorage(subDir);
			if (this.externalStorage != null) {
				try {
					this.externalPrefs = this.externalStorage.a(name, 0);
					eTs = this.externalPrefs.getLong("t", 0L);
					// Default mode: the larger "t" wins, e.g. internal 200 and external 100 copies
					// internal outward; a tie also copies internal outward.
					if (!useSecondaryTs) {
						if (iTs > eTs) {
							this.copyToExternal(this.internalPrefs, this.externalPrefs);
							this.externalPrefs = this.externalStorage.a(name, 0);
						} else if (iTs < eTs) {
							this.copyToInternal(this.externalPrefs, this.internalPrefs);
							this.internalPrefs = this.mContext.getSharedPreferences(name, 0);
						} else if (iTs == eTs) {
							this.copyToExternal(this.internalPrefs, this.externalPrefs);
							this.externalPrefs = this.externalStorage.a(name, 0);
						}
					} else {
						// Secondary mode uses "t2" and the smaller non-zero value wins, with 0
						// meaning unset: internal 500 and external 900 copies internal outward,
						// while internal 0 and external 900 copies external inward.
						iTs = this.internalPrefs.getLong("t2", 0L);
						eTs = this.externalPrefs.getLong("t2", 0L);
						if (iTs < eTs && iTs > 0L) {
							this.copyToExternal(this.internalPrefs, this.externalPrefs);
							this.externalPrefs = this.externalStorage.a(name, 0);
						} else if (iTs > eTs && eTs > 0L) {
							this.copyToInternal(this.externalPrefs, this.internalPrefs);
							this.internalPrefs = this.mContext.getSharedPreferences(name, 0);
						} else if (iTs == 0L && eTs > 0L) {
							this.copyToInternal(this.externalPrefs, this.internalPrefs);
							this.internalPrefs = this.mContext.getSharedPreferences(name, 0);
						} else if (eTs == 0L && iTs > 0L) {
							this.copyToExternal(this.internalPrefs, this.externalPrefs);
							this.externalPrefs = this.externalStorage.a(name, 0);
						} else if (iTs == eTs) {
							this.copyToExternal(this.internalPrefs, this.externalPrefs);
							this.externalPrefs = this.externalStorage.a(name, 0);
						}
					}
				} catch (Exception e) {
				}
			}
		}

		// In default mode this is reached when the "t" values differ or are both 0, e.g. after a
		// copy above or when no external store opened (eTs stays 0), and it sets "t2" to now in
		// both copies; in secondary mode stamping needs both values to be 0.
		if (iTs != eTs || iTs == 0L && eTs == 0L) {
			long t2 = System.currentTimeMillis();
			if (!this.useSecondaryTs || this.useSecondaryTs && iTs == 0L && eTs == 0L) {
				if (this.internalPrefs != null) {
					SharedPreferences.Editor editor = this.internalPrefs.edit();
					editor.putLong("t2", t2);
					editor.commit();
				}

				try {
					if (this.externalPrefs != null) {
						b.a_2 externalEdit = this.externalPrefs.a();
						externalEdit.a("t2", t2);
						externalEdit.commit();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Also caches the store in externalStorage; returns null when there is no external storage
	 * directory.
	 */
	private d openStorage(String subdir) {
		File dir = this.ensureDir(subdir);
		if (dir != null) {
			this.externalStorage = new d(dir.getAbsolutePath());
			return this.externalStorage;
		} else {
			return null;
		}
	}

	/**
	 * Joins root, separator and subdir, e.g. "/sdcard" and "data" give "/sdcard/data"; the File is
	 * returned whether or not mkdirs succeeds.
	 */
	private File ensureDir(String subdir) {
		File root = Environment.getExternalStorageDirectory();
		if (root != null) {
			File dir = new File(String.format("%s%s%s", root.getAbsolutePath(), File.separator, subdir));
			if (!dir.exists()) {
				dir.mkdirs();
			}

			return dir;
		} else {
			return null;
		}
	}

	private void prepareEditors() {
		if (this.internalEditor == null && this.internalPrefs != null) {
			this.internalEditor = this.internalPrefs.edit();
		}

		if (this.externalWritable && this.externalEditor == null && this.externalPrefs != null) {
			this.externalEditor = this.externalPrefs.a();
		}

		// Runs on every put and remove, so a write can first trigger a full commit through
		// syncExternal.
		this.syncExternal();
	}

	/**
	 * Returns false when there is no external store, otherwise the result of externalPrefs.b(),
	 * committing both copies when that result is false.
	 */
	private boolean syncExternal() {
		if (this.externalPrefs != null) {
			boolean rs = this.externalPrefs.b();
			if (!rs) {
				this.commit();
			}

			return rs;
		} else {
			return false;
		}
	}

	/**
	 * Returns false if an editor commit fails or the external one throws. Outside secondary mode
	 * it writes "t" = now first, the value the constructor later compares, so a commit with
	 * nothing staged still moves "t" once an internal editor exists.
	 */
	public boolean commit() {
		boolean rs = true;
		long t = System.currentTimeMillis();
		if (this.internalEditor != null) {
			if (!this.useSecondaryTs && this.internalPrefs != null) {
				this.internalEditor.putLong("t", t);
			}

			if (!this.internalEditor.commit()) {
				rs = false;
			}
		}

		if (this.internalPrefs != null && this.mContext != null) {
			this.internalPrefs = this.mContext.getSharedPreferences(this.prefsName, 0);
		}

		String state = null;

		try {
			state = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!g.a(state) && (state.equals("mounted") || state.equals("mounted_ro"))) {
			if (state.equals("mounted")) {
				// When the external store is opened after construction, it is reconciled by a copy
				// and given an editor; in default mode the copy carries over the internal changes
				// just committed.
				if (this.externalPrefs == null) {
					d storage = this.openStorage(this.subDir);
					if (storage != null) {
						this.externalPrefs = storage.a(this.prefsName, 0);
						if (!this.useSecondaryTs) {
							this.copyToExternal(this.internalPrefs, this.externalPrefs);
						} else {
							// External wins only when its t2 is set and the internal one is 0 or
							// larger, e.g. internal 800 and external 300 copies external inward.
							long iTs2 = this.internalPrefs != null ? this.internalPrefs.getLong("t2", 0L) : 0L;
							long eTs2 = this.externalPrefs.getLong("t2", 0L);
							if (eTs2 > 0L && (iTs2 == 0L || eTs2 < iTs2)) {
								this.copyToInternal(this.externalPrefs, this.internalPrefs);
							} else {
								this.copyToExternal(this.internalPrefs, this.externalPrefs);
							}
						}

						this.externalEditor = this.externalPrefs.a();
					}
				} else {
					try {
						if (this.externalEditor != null && !this.externalEditor.commit()) {
							rs = false;
						}
					} catch (Exception e) {
						rs = false;
					}
				}
			}

			if (state.equals("mounted") || state.equals("mounted_ro") && this.externalPrefs != null) {
				try {
					if (this.externalStorage != null) {
						this.externalPrefs = this.externalStorage.a(this.prefsName, 0);
					}
				} catch (Exception e) {
				}
			}
		}

		return rs;
	}

	/**
	 * syncExternal runs first, so a read may commit. The external copy is used only when there is
	 * no internal copy or g.a(value) is true, and "" is returned when there is no external store
	 * either.
	 */
	public String getString(String key) {
		this.syncExternal();
		if (this.internalPrefs != null) {
			String value = this.internalPrefs.getString(key, "");
			if (!g.a(value)) {
				return value;
			}
		}

		return this.externalPrefs != null ? this.externalPrefs.getString(key, "") : "";
	}

	public void putString(String key, String value) {
		// Keys for which g.a is true, and the key "t" that commit maintains, are ignored; "t2" is
		// not filtered.
		if (!g.a(key) && !key.equals("t")) {
			this.prepareEditors();
			if (this.internalEditor != null) {
				this.internalEditor.putString(key, value);
			}

			if (this.externalEditor != null) {
				this.externalEditor.a(key, value);
			}

		}
	}

	public void remove(String key) {
		if (!g.a(key) && !key.equals("t")) {
			this.prepareEditors();
			if (this.internalEditor != null) {
				this.internalEditor.remove(key);
			}

			if (this.externalEditor != null) {
				this.externalEditor.a(key);
			}

		}
	}

	/**
	 * Calls b() on a fresh editor first, then copies String, Integer, Long, Float and Boolean
	 * entries; other types such as string sets are skipped, and commit errors are swallowed.
	 */
	private void copyToExternal(SharedPreferences iPrefs, b ePrefs) {
		if (iPrefs != null && ePrefs != null) {
			b.a_2 editor = ePrefs.a();
			if (editor != null) {
				editor.b();
				Map data = iPrefs.getAll();
				Iterator it = data.entrySet().iterator();

				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();
					Object obj = entry.getValue();
					if (obj instanceof String) {
						editor.a(key, (String) obj);
					} else if (obj instanceof Integer) {
						editor.a(key, ((Integer) obj).intValue());
					} else if (obj instanceof Long) {
						editor.a(key, ((Long) obj).longValue());
					} else if (obj instanceof Float) {
						editor.a(key, ((Float) obj).floatValue());
					} else if (obj instanceof Boolean) {
						editor.a(key, ((Boolean) obj).booleanValue());
					}
				}

				try {
					editor.commit();
				} catch (Exception e) {
				}

			}
		}
	}

	/**
	 * Clears the internal copy first, so keys missing from the external one disappear, then copies
	 * the same five value types, timestamps included.
	 */
	private void copyToInternal(b ePrefs, SharedPreferences iPrefs) {
		if (ePrefs != null && iPrefs != null) {
			SharedPreferences.Editor editor = iPrefs.edit();
			if (editor != null) {
				editor.clear();
				Map data = ePrefs.getAll();
				Iterator it = data.entrySet().iterator();

				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();
					Object obj = entry.getValue();
					if (obj instanceof String) {
						editor.putString(key, (String) obj);
					} else if (obj instanceof Integer) {
						editor.putInt(key, ((Integer) obj).intValue());
					} else if (obj instanceof Long) {
						editor.putLong(key, ((Long) obj).longValue());
					} else if (obj instanceof Float) {
						editor.putFloat(key, ((Float) obj).floatValue());
					} else if (obj instanceof Boolean) {
						editor.putBoolean(key, ((Boolean) obj).booleanValue());
					}
				}

				editor.commit();
			}
		}
	}
}
