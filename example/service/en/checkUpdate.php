{"versionCode": 1, "versionName": "1.0", "file": "circus.apk", "content": "A new version of the circus is ready. Update now?"}
