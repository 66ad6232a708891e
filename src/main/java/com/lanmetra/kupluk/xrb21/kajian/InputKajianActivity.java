package com.lanmetra.kupluk.xrb21.kajian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.DatabaseHandler;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.helpers.TimePickerFragment;

/**
 * Form for one tb_kajian row. Started with isEdit=true and the row's extras to edit it, or with no
 * extras to add a new one. The date is typed as yyyy-MM-dd; the time comes from TimePickerFragment
 * through setWaktu and is kept as HH:mm:ss.
 */
public class InputKajianActivity extends AppCompatActivity {
    private EditText etTema, etUstadz, etTempat, etLokasi, etArea, etPicName, etPicPhone, etTanggal;
    private Button btnWaktu;
    private boolean isEdit;
    private int idKajian;
    private String waktu;
    // Kept from the edited row: the form has no field for them.
    private String ustadzId = "", lokasiId = "", areaId = "", created, img = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_kajian);

        etTema = (EditText) findViewById(R.id.etTema);
        etUstadz = (EditText) findViewById(R.id.etUstadz);
        etTempat = (EditText) findViewById(R.id.etTempat);
        etLokasi = (EditText) findViewById(R.id.etLokasi);
        etArea = (EditText) findViewById(R.id.etArea);
        etPicName = (EditText) findViewById(R.id.etPicName);
        etPicPhone = (EditText) findViewById(R.id.etPicPhone);
        etTanggal = (EditText) findViewById(R.id.etTanggal);
        btnWaktu = (Button) findViewById(R.id.btnWaktu);

        Intent i = getIntent();
        isEdit = i.getBooleanExtra("isEdit", false);
        if (isEdit) {
            idKajian = i.getIntExtra("kajian_id", 0);
            etTema.setText(i.getStringExtra("kajian_tema"));
            etUstadz.setText(i.getStringExtra("ustadz_name"));
            etTempat.setText(i.getStringExtra("kajian_tempat"));
            etLokasi.setText(i.getStringExtra("lokasi"));
            etArea.setText(i.getStringExtra("area"));
            etPicName.setText(i.getStringExtra("pic_name"));
            etPicPhone.setText(i.getStringExtra("pic_phone"));
            etTanggal.setText(i.getStringExtra("kajian_dates"));
            waktu = i.getStringExtra("kajian_times");
            ustadzId = i.getStringExtra("ustadz_id");
            lokasiId = i.getStringExtra("lokasi_id");
            areaId = i.getStringExtra("area_id");
            created = i.getStringExtra("created");
            img = i.getStringExtra("img_kajian_photo");
            if (waktu != null) {
                btnWaktu.setText(waktu);
            }
        } else {
            etTanggal.setText(RbHelper.tglSekarang());
            created = RbHelper.tglJamSekarang();
        }

        btnWaktu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerFragment().show(getSupportFragmentManager(), "waktu");
            }
        });
        findViewById(R.id.btnSimpan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpan();
            }
        });
    }

    /**
     * Called by TimePickerFragment with the chosen time.
     */
    public void setWaktu(int jam, int menit) {
        waktu = String.format("%02d:%02d:00", jam, menit);
        btnWaktu.setText(waktu);
    }

    private void simpan() {
        String tema = etTema.getText().toString().trim();
        String tanggal = etTanggal.getText().toString().trim();
        // The saved list slices "yyyy-MM-dd HH:mm:ss" at fixed positions and badges the first letter
        // of the tema, so all three must be there.
        if (tema.length() == 0 || !tanggal.matches("\\d{4}-\\d{2}-\\d{2}") || waktu == null) {
            Toast.makeText(this, R.string.input_kajian_belum_lengkap, Toast.LENGTH_LONG).show();
            return;
        }
        DatabaseHandler db = new DatabaseHandler(this);
        if (!isEdit) {
            // tb_kajian takes the id from the caller: one past the highest stored id.
            idKajian = 0;
            for (KajianData k : db.getAllKajianData()) {
                idKajian = Math.max(idKajian, k.getId_kajian());
            }
            idKajian++;
        }
        KajianData kajian = new KajianData(idKajian, tema, ustadzId,
                etUstadz.getText().toString(), tanggal, waktu,
                lokasiId, etLokasi.getText().toString(),
                areaId, etArea.getText().toString(), etPicName.getText().toString(),
                etPicPhone.getText().toString(), created, img,
                etTempat.getText().toString());
        if (isEdit) {
            db.updateKajianData(kajian);
        } else {
            db.addKajianData(kajian);
        }
        db.close();
        Toast.makeText(this, R.string.input_kajian_tersimpan, Toast.LENGTH_SHORT).show();
        finish();
    }
}
