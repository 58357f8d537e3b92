{"versionCode": 1, "versionName": "1.0", "file": "circus.apk", "content": "马戏团有新版本了，现在更新吗？"}
